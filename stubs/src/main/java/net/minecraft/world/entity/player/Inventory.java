// Stand-in for the game's class.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.*;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public int selected;
    private final Player player;
    public Inventory(Player player) { this.player = player; }
    public ItemStack getSelected() { return items.get(selected); }

    // Into the first empty slot; false when every slot is taken.
    public boolean add(ItemStack stack) {
        // Matching stacks are not merged first, as the game's add does.
        for (int slot = 0; slot < items.size(); slot++) {
            if (items.get(slot).isEmpty()) {
                items.set(slot, stack);
                return true;
            }
        }
        return false;
    }

    public void removeItem(ItemStack stack) { items.replaceAll(item -> item == stack ? ItemStack.EMPTY : item); }

    public void tick() {
        for (int slot = 0; slot < items.size(); slot++) {
            items.get(slot).inventoryTick(player.level(), player, slot, slot == selected);
        }
    }
}
