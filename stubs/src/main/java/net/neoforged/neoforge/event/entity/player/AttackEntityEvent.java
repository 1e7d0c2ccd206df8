// Stand-in for NeoForge's class.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.bus.api.*;

public class AttackEntityEvent extends PlayerEvent implements ICancellableEvent {
    private final Entity target;
    public AttackEntityEvent(Player player, Entity target) { super(player); this.target = target; }
    public Entity getTarget() { return target; }
}
