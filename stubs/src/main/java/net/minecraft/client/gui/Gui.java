// Stand-in for Minecraft 1.7.10's Gui (Minecraft is not to be had here): the base of screens and
// overlays, holding the z level they draw at.
package net.minecraft.client.gui;

public class Gui {

    protected float zLevel;
}
