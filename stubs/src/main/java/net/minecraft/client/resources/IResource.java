// Stand-in for Minecraft 1.7.10's IResource (Minecraft is not to be had here).
package net.minecraft.client.resources;

import java.io.InputStream;

public interface IResource {

    InputStream getInputStream();
}
