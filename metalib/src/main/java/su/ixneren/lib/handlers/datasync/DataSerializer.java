/*
 * Contract for data objects that travel as network messages, use Java serialization, read and
 * write NBT, and get an onLoad hook.
 */
package su.ixneren.lib.handlers.datasync;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import java.io.Serializable;

import net.minecraft.nbt.NBTTagCompound;

public interface DataSerializer extends IMessage, Serializable {

  public void writeToNBT(NBTTagCompound tag);

  public void readFromNBT(NBTTagCompound tag);

  public void onLoad();
}
