/*
 * A Container that pairs each Slot with a SlotWrapper holding its on-screen layout. The slots
 * themselves sit at 0,0 and the wrappers carry the position.
 */
package su.ixneren.lib.api.gui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

import scala.collection.mutable.HashMap;

public class MetaContainer extends Container {
  public HashMap<Slot, SlotWrapper> slotWrappers = new HashMap<>();

  public MetaContainer(InventoryPlayer inventory) {
    // Both hooks run inside this constructor, before a subclass's own field initializers and
    // constructor body run.
    addTileSlots();
    addInventorySlots(inventory);
  }

  public void addSlot(Slot slot, SlotWrapper wrapper) {
    addSlotToContainer(slot);
    slotWrappers.put(slot, wrapper);
  }

  public void addTileSlots() {

  }

  public void addInventorySlots(InventoryPlayer inventory) {

  }

  public void addInventory(InventoryPlayer inventory, SlotWrapper wrapper) {
    // Uses the unscaled size, because addX and addY store unscaled offsets.
    float size = wrapper.getSize(false);
    for (int row = 0; row < 3; row++) {
      for (int col = 0; col < 9; col++) {
        // Inventory indices 9 to 35 fill three rows of nine. For example, row 1, column 2 is index
        // 20, placed 2 × size right and 1 × size down.
        this.addSlot(new Slot(inventory, col + row * 9 + 9, 0, 0), wrapper.clone().addX(col * size).addY(row * size));
      }
    }

    // For example, a size of 18 gives 18 × 0.222222 = 3.999996, which rounds to a margin of 4.
    int hotbarMargin = Math.round(size * 0.222222f);

    // Hotbar indices 0 to 8 sit below the three rows plus the margin. With a size of 18 that is 3
    // × 18 + 4 = 58.
    for (int col = 0; col < 9; col++)
      this.addSlot(new Slot(inventory, col, 0, 0),  wrapper.clone().addX(col * size).addY(3 * size + hotbarMargin));
  }

  @Override
  public boolean canInteractWith(EntityPlayer entityPlayer) {
    return true;
  }
}
