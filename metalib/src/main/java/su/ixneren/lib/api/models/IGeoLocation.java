/*
 * Fluent contract for a resource location built from mod id, directory and name; each setter
 * returns the location for chaining.
 */
package su.ixneren.lib.api.models;

import net.minecraft.util.ResourceLocation;

public interface IGeoLocation {
    IGeoLocation set(String modId, String dir, String name);

    IGeoLocation setName(String name);

    IGeoLocation setDir(String dir);

    IGeoLocation setModId(String modId);

    IGeoLocation copy();

    ResourceLocation get();
}
