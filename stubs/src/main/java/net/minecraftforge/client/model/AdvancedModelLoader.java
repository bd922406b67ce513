// Stand-in for Forge 1.7.10's AdvancedModelLoader (Forge is not to be had here): loads models
// from the resources; Wavefront OBJ is the format read here.
package net.minecraftforge.client.model;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.obj.WavefrontObject;

public class AdvancedModelLoader {

    /** Reads the model at the location; a missing or unreadable one throws. */
    public static IModelCustom loadModel(ResourceLocation resource) {
        try (InputStream stream = Minecraft.getMinecraft().getResourceManager().getResource(resource).getInputStream()) {
            return new WavefrontObject(stream);
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot load the model " + resource, e);
        }
    }
}
