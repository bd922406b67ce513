// Stand-in for Draconic Evolution's EntityPersistentItem (the mod is not to be had here): a
// dropped stack that never despawns, in place of the plain entity that was dropped.
package com.brandon3055.draconicevolution.common.entity;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPersistentItem extends Entity {

    private final ItemStack stack;

    public EntityPersistentItem(World world, Entity original, ItemStack stack) {
        this.worldObj = world;
        this.stack = stack;
        setPosition(original.posX, original.posY, original.posZ);
    }
}
