/*
 * Spawns falling anvil blocks above an entity hit by the ray: one straight overhead, or three
 * scattered and staggered in height when the user is sneaking. Each anvil is set to hurt entities
 * it lands on. dropAnvil skips any position that is not air. After the drops the code plays a
 * landing sound high above the target, warns the target and confirms to the user, whether or not
 * any anvil actually spawned.
 */
package com.dalvifen.shenanigans.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;

/** Drops a falling anvil on the hit entity from high above. Sneak-use drops three. */
public class AnvilDropItem extends RayItem {

    private static final int DROP_HEIGHT = 16;
    private static final float DAMAGE_PER_BLOCK = 0.5F;
    private static final int MAX_DAMAGE = 8;

    private static final int SNEAK_COUNT = 3;
    private static final double SPREAD = 3.0;

    public AnvilDropItem(Item.Properties properties) {
        super(properties, 24.0, 60, 12);
    }

    @Override
    protected void onHitEntity(ServerPlayer user, LivingEntity target, ItemStack stack, boolean sneaking) {
        ServerLevel level = user.serverLevel();
        int count = sneaking ? SNEAK_COUNT : 1;
        for (int i = 0; i < count; i++) {
            // A single anvil lands on the target; with multiple ones they scatter a little so they don't stack.
            double dx = count == 1 ? 0 : (level.random.nextDouble() - 0.5) * SPREAD;
            // With several anvils, each gets its own offset in [-1.5, 1.5) blocks on X and Z,
            // because (random - 0.5) spans [-0.5, 0.5) before it is scaled by 3.
            double dz = count == 1 ? 0 : (level.random.nextDouble() - 0.5) * SPREAD;
            // Drop heights rise by 4 for each anvil and are capped just below the world ceiling. A
            // target at y 70.6 truncates to 70, which gives 86, then 90 and 94 when sneaking.
            int dropY = Math.min((int) target.getY() + DROP_HEIGHT + i * 4, level.getMaxBuildHeight() - 1);
            dropAnvil(level, BlockPos.containing(target.getX() + dx, dropY, target.getZ() + dz));
        }

        level.playSound(null, target.getX(), target.getY() + DROP_HEIGHT, target.getZ(), SoundEvents.ANVIL_LAND,
                SoundSource.BLOCKS, 0.7F, 1.8F);
        tell(target, Component.translatable("message.shenanigans.anvil.incoming").withStyle(ChatFormatting.RED));
        user.displayClientMessage(Component.translatable("message.shenanigans.anvil.dropped", target.getDisplayName())
                .withStyle(ChatFormatting.GRAY), true);
    }

    private static void dropAnvil(ServerLevel level, BlockPos pos) {
        // Drop only into open air.
        if (!level.getBlockState(pos).isAir()) {
            return;
        }
        FallingBlockEntity anvil = FallingBlockEntity.fall(level, pos, Blocks.ANVIL.defaultBlockState());
        // Damage to entities struck grows by 0.5 per block fallen and never exceeds 8.
        anvil.setHurtsEntities(DAMAGE_PER_BLOCK, MAX_DAMAGE);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("item.shenanigans.anvil_dropper.tooltip").withStyle(ChatFormatting.DARK_GRAY));
        tooltip.add(Component.translatable("item.shenanigans.anvil_dropper.tooltip.sneak")
                .withStyle(ChatFormatting.DARK_GRAY));
    }
}
