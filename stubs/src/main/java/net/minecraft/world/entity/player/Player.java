// Stand-in for the game's class.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

// The hand is the selected inventory slot.
public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private Pose forcedPose;
    // What the player was shown, in order.
    public final List<Component> messages = new ArrayList<>();
    protected Player(Level level, String name) { super(EntityType.PLAYER, level); this.name = name; }

    public static AttributeSupplier.Builder createAttributes() {
        return createLivingAttributes().add(Attributes.MOVEMENT_SPEED, 0.1);
    }

    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public Pose getForcedPose() { return forcedPose; }
    public void setForcedPose(Pose pose) { forcedPose = pose; }

    public ItemStack getItemInHand(InteractionHand hand) { return inventory.getSelected(); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { inventory.items.set(inventory.selected, stack); }

    /**
     * actionBar is ignored; the game shows such messages above the hotbar instead of in chat.
     */
    public void displayClientMessage(Component message, boolean actionBar) { messages.add(message); }

    @Override
    public Component getDisplayName() { return Component.literal(name); }

    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        // Unlike the game's drop, an empty stack still spawns an entity and no thrower is
        // recorded.
        ItemEntity entity = new ItemEntity(level(), getX(), getY(), getZ(), stack);
        level().addFreshEntity(entity);
        return entity;
    }

    @Override
    public void tick() { super.tick(); inventory.tick(); cooldowns.tick(); }
}
