// Stand-in for Forge 1.7.10's IModelCustom (Forge is not to be had here): a loaded model.
package net.minecraftforge.client.model;

public interface IModelCustom {

    /** Draws every face of the model in the current matrix and texture. */
    void renderAll();
}
