// Stand-in for the game's class.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns {
    private final Map<Item, Integer> ticksLeft = new HashMap<>();
    public void addCooldown(Item item, int ticks) { ticksLeft.put(item, ticks); }
    public boolean isOnCooldown(Item item) { return ticksLeft.containsKey(item); }

    public void tick() {
        ticksLeft.replaceAll((item, ticks) -> ticks - 1);
        ticksLeft.values().removeIf(ticks -> ticks <= 0);
    }
}
