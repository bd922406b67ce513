/*
 * Holds a dimension id and block coordinates, built from a tile entity, from another instance or
 * from raw ints. The four values cross the network in a fixed order through fromBytes and toBytes,
 * and print as a "dim;x;y;z" string through format and toString, which the static
 * formatCords(String) parses back into an int array. equals and hashCode compare all four fields,
 * so instances can serve as map or set keys.
 */
package su.ixneren.lib.handlers.datasync;

import com.google.gson.annotations.SerializedName;

import io.netty.buffer.ByteBuf;

import java.util.Objects;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class PositionData implements DataSerializer {

  /**
   * Fields are boxed Integers, so the no-arg constructor leaves all four null; equals and hashCode
   * treat null as an ordinary value.
   */
  @SerializedName("dim")
  public Integer dim;

  @SerializedName("x")
  public Integer x;

  @SerializedName("y")
  public Integer y;

  @SerializedName("z")
  public Integer z;

  public PositionData() {
   
  }

  public PositionData(TileEntity tile) {
    this(tile.getWorld().provider.dimensionId, tile.xCoord, tile.yCoord, tile.zCoord);
  }

  public PositionData(PositionData positionData) {
    this.dim = positionData.dim;
    this.x = positionData.x;
    this.y = positionData.y;
    this.z = positionData.z;
  }

  public PositionData(int dimension, int xPos, int yPos, int zPos) {
    this.dim = dimension;
    this.x = xPos;
    this.y = yPos;
    this.z = zPos;
  }

  public void fromBytes(ByteBuf buf) {
    this.dim = buf.readInt();
    this.x = buf.readInt();
    this.y = buf.readInt();
    this.z = buf.readInt();
  }

  /**
   * Writes dim, x, y, z in the same order fromBytes reads them; every field must be non-null,
   * because writeInt unboxes it.
   */
  public void toBytes(ByteBuf buf) {
    buf.writeInt(this.dim);
    buf.writeInt(this.x);
    buf.writeInt(this.y);
    buf.writeInt(this.z);
  }

  public void writeToNBT(NBTTagCompound tag) {}

  public void readFromNBT(NBTTagCompound tag) {}

  public void onLoad() {}

  /**
   * Each field is unboxed into the int overload, so all four must be set before calling this or
   * toString.
   */
  public String format() {
    return formatCords(this.dim, this.x, this.y, this.z);
  }

  /**
   * Expects at least four ';'-separated integers in dim;x;y;z order, e.g. "0;10;64;-5" gives {0,
   * 10, 64, -5}; fewer parts throw ArrayIndexOutOfBoundsException and non-numeric parts throw
   * NumberFormatException.
   */
  public static int[] formatCords(String stringCords) {
    String[] split = stringCords.split(";");
    return new int[] { Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), Integer.parseInt(split[3]) };
  }

  public static String formatCords(TileEntity tile) {
    return formatCords(tile.getWorld().provider.dimensionId, tile.xCoord, tile.yCoord, tile.zCoord);
  }

  public static String formatCords(int dim, int x, int y, int z) {
    return String.format("%s;%s;%s;%s", dim, x, y, z);
  }

  public String toString() {
    return format();
  }

  public boolean equals(Object object) {
    if (object instanceof PositionData) {
      PositionData positionData = (PositionData)object;
      return (Objects.equals(this.dim, positionData.dim) && Objects.equals(this.x, positionData.x) && Objects.equals(this.y, positionData.y) && Objects.equals(this.z, positionData.z));
    }
    return false;
  }

  public int hashCode() {
    return Objects.hash(this.dim, this.x, this.y, this.z);
  }
}
