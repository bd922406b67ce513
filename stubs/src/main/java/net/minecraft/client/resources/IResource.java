// Stand-in for Minecraft 1.7.10's IResource (Minecraft is not to be had here).
package net.minecraft.client.resources;

import java.io.InputStream;

import net.minecraft.client.resources.data.IMetadataSection;

public interface IResource {

    InputStream getInputStream();

    /** Whether a .mcmeta file lies beside the resource. */
    boolean hasMetadata();

    /** The named section of the .mcmeta file, or null. */
    IMetadataSection getMetadata(String sectionName);
}
