/*
 * Puts a transient modifier on an entity's SCALE attribute when the ray hits it, shrinking the
 * entity or, when sneaking, growing it. It schedules revert through Timers to strip the modifier
 * after 90 seconds. Shrink and grow share one modifier id, so an entity carries at most one of
 * them, and a new hit replaces the old size rather than stacking. Being transient, the modifier is
 * not written to saved data.
 */
package com.dalvifen.shenanigans.item;

import com.dalvifen.shenanigans.effect.Timers;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * Shrinks the hit entity using the vanilla SCALE attribute. Sneak-use instead grows them into a giant.
 * Either way they revert after a timer.
 */
public class MagnifyingGlassItem extends RayItem {

    /**
     * The single id used both to add and to find the modifier; revert removes only this one and
     * leaves other scale modifiers alone.
     */
    private static final ResourceLocation MODIFIER_ID =
            ResourceLocation.fromNamespaceAndPath("shenanigans", "magnifying_glass");
    private static final String TIMER_KEY = "magnifying_glass";

    private static final double SHRINK_AMOUNT = -0.7;   // ×0.3
    private static final double GROW_AMOUNT = 1.5;      // ×2.5
    private static final int DURATION_TICKS = 1800; // 90s

    public MagnifyingGlassItem(Item.Properties properties) {
        super(properties, 24.0, 40, 10);
    }

    @Override
    protected void onHitEntity(ServerPlayer user, LivingEntity target, ItemStack stack, boolean sneaking) {
        AttributeInstance instance = target.getAttribute(Attributes.SCALE);
        // Entities without a SCALE attribute are ignored entirely: no timer, sound or message, so
        // the user gets no feedback.
        if (instance == null) {
            return;
        }

        // Removal must come first because adding a modifier whose id is already applied throws.
        // With ADD_MULTIPLIED_BASE, a base scale of 1 becomes 1 × (1 − 0.7) = 0.3 or 1 × (1 + 1.5)
        // = 2.5.
        instance.removeModifier(MODIFIER_ID);
        instance.addTransientModifier(new AttributeModifier(MODIFIER_ID,
                sneaking ? GROW_AMOUNT : SHRINK_AMOUNT, AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
        Timers.schedule(target, TIMER_KEY, DURATION_TICKS, MagnifyingGlassItem::revert);

        ServerLevel level = user.serverLevel();
        level.playSound(null, target.getX(), target.getY(), target.getZ(),
                sneaking ? SoundEvents.BEACON_ACTIVATE : SoundEvents.BEACON_DEACTIVATE,
                SoundSource.PLAYERS, 1.0F, sneaking ? 0.6F : 1.7F);
        tell(target, Component.translatable(sneaking ? "message.shenanigans.embiggened" : "message.shenanigans.shrunk")
                .withStyle(ChatFormatting.LIGHT_PURPLE));
        user.displayClientMessage(Component.translatable(sneaking
                        ? "message.shenanigans.magnifying_glass.grew" : "message.shenanigans.magnifying_glass.shrank",
                target.getDisplayName()).withStyle(ChatFormatting.GRAY), true);
    }

    private static void revert(LivingEntity target) {
        AttributeInstance instance = target.getAttribute(Attributes.SCALE);
        // If the modifier is already gone, revert returns quietly, so no back-to-normal message is
        // sent.
        if (instance == null || instance.getModifier(MODIFIER_ID) == null) {
            return;
        }
        instance.removeModifier(MODIFIER_ID);
        tell(target, Component.translatable("message.shenanigans.back_to_normal").withStyle(ChatFormatting.GRAY));
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("item.shenanigans.magnifying_glass.tooltip").withStyle(ChatFormatting.DARK_GRAY));
        tooltip.add(Component.translatable("item.shenanigans.magnifying_glass.tooltip.sneak")
                .withStyle(ChatFormatting.DARK_GRAY));
    }
}
