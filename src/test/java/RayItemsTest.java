/*
 * Drives the items alice aims at a target, mostly bob, and checks their effects in game ticks:
 * scaling that reverts, swapping places under a short fall guard, anvils spawned overhead, pushes,
 * and stacked balloons. The last test checks the aiming itself: the nearest entity is hit, stone
 * stops the ray, the user is never hit, and a miss costs a sound and a cooldown.
 */
import static org.junit.jupiter.api.Assertions.*;

import com.dalvifen.shenanigans.client.ClientBalloons;
import com.dalvifen.shenanigans.item.ModItems;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import org.junit.jupiter.api.Test;

class RayItemsTest extends GameTest {
    /**
     * Posts a fresh fall event and reports whether a listener cancelled it, so a fall guard can be
     * checked without any real fall.
     */
    static boolean fallCancelled(LivingEntity entity) {
        return NeoForge.EVENT_BUS.post(new LivingFallEvent(entity)).isCanceled();
    }

    void wall(int x, int y, int z) {
        level.setBlock(new BlockPos(x, y, z), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
    }

    @Test
    void magnifyingGlassShrinksGrowsAndRevertsAfter1800Ticks() {
        use(ModItems.MAGNIFYING_GLASS, bob, false);
        assertEquals(0.3, bob.getAttribute(Attributes.SCALE).getValue(), 1e-9);
        tick(100);
        use(ModItems.MAGNIFYING_GLASS, bob, true);
        assertEquals(2.5, bob.getAttribute(Attributes.SCALE).getValue(), 1e-9);
        assertEquals("You've been embiggened!", lastMessage(bob));
        // The 1800 ticks restart at the second use: 100 + 1799 ticks after the first use the scale
        // is still 2.5.
        tick(1799);
        assertEquals(2.5, bob.getAttribute(Attributes.SCALE).getValue(), 1e-9);
        tick(1);
        assertEquals(1.0, bob.getAttribute(Attributes.SCALE).getValue(), 1e-9);
    }

    @Test
    void switcherooSwapsPlacesAndLooksKeepsLooksWhenSneakingAndGuardsFalls() {
        use(ModItems.SWITCHEROO, bob, false);
        assertEquals(List.of(4.5, 0.5, 180F, 0F), List.of(alice.getZ(), bob.getZ(), alice.getYRot(), bob.getYRot()));
        assertEquals("Alice swapped places with you!", lastMessage(bob));
        // Both players are guarded for 200 ticks: still guarded after 199, not after 200.
        tick(199);
        assertTrue(fallCancelled(alice) && fallCancelled(bob));
        tick(1);
        assertFalse(fallCancelled(alice) || fallCancelled(bob));
        use(ModItems.SWITCHEROO, bob, true);
        // With the flag set, the positions swap back but the yaws stay at 180 and 0.
        assertEquals(List.of(0.5, 4.5, 180F, 0F), List.of(alice.getZ(), bob.getZ(), alice.getYRot(), bob.getYRot()));
    }

    @Test
    void anvilDropperDropsOneAboveTheTargetThreeWhenSneakingAndNoneUnderARoof() {
        use(ModItems.ANVIL_DROPPER, bob, false);
        use(ModItems.ANVIL_DROPPER, bob, true);
        wall(0, 17, 4);
        use(ModItems.ANVIL_DROPPER, bob, false);
        List<FallingBlockEntity> anvils = level.getEntitiesOfClass(FallingBlockEntity.class, new AABB(-2, 0, 2, 3, 64, 7), a -> true);
        // No ticks have run, so these are spawn heights: one anvil at 17, then three spaced 4
        // apart at 17, 21 and 25, and none once stone roofs y 17.
        assertEquals(List.of(17.0, 17.0, 21.0, 25.0), anvils.stream().map(FallingBlockEntity::getY).sorted().toList());
        FallingBlockEntity anvil = anvils.get(0);
        assertEquals(List.of(Blocks.ANVIL, 0.5F, 8), List.of(anvil.getBlockState().getBlock(), anvil.fallDamagePerDistance, anvil.fallDamageMax));
        assertEquals("Look up!", lastMessage(bob));
    }

    @Test
    void boopStickPushesAwayAtBothStrengthsAndSendsThePlayerItsMotion() {
        use(ModItems.BOOP_STICK, bob, false);
        // Printed as x, y, z: a push of 1.8 along z plus 0.55 upward; the flagged use below gives
        // 3.2.
        assertEquals("(0.0, 0.55, 1.8)", bob.getDeltaMovement() + "");
        assertTrue(bob.hurtMarked);
        assertInstanceOf(ClientboundSetEntityMotionPacket.class, bob.connection.sent.get(bob.connection.sent.size() - 1));
        assertEquals("Alice booped you!", lastMessage(bob));
        use(ModItems.BOOP_STICK, bob, true);
        assertEquals("(0.0, 0.55, 3.2)", bob.getDeltaMovement() + "");
    }

    @Test
    void balloonsLiftInTiersUpToThreePopOnAPunchAndAreReleasedAfter900TicksOrOnLogout() {
        for (int tier = 0; tier < 3; tier++) {
            // Each use consumes the balloon and raises levitation to amplifier tier and the synced
            // count to tier + 1.
            assertEquals(0, use(ModItems.BALLOON, bob, false).getCount());
            assertEquals(tier, bob.getEffect(MobEffects.LEVITATION).getAmplifier());
            assertEquals(tier + 1, ClientBalloons.get(bob.getId()));
        }
        assertEquals(1, use(ModItems.BALLOON, bob, false).getCount());
        assertEquals("Bob can't hold any more balloons.", lastMessage(alice));

        // The cancelled attack means the punch popped a balloon: amplifier 2 becomes 1 and the
        // count 3 becomes 2.
        assertTrue(NeoForge.EVENT_BUS.post(new AttackEntityEvent(alice, bob)).isCanceled());
        assertEquals(1, bob.getEffect(MobEffects.LEVITATION).getAmplifier());
        assertEquals(2, ClientBalloons.get(bob.getId()));
        // Release comes 900 ticks later: two balloons after 899 ticks, none after 900.
        tick(899);
        assertEquals(2, ClientBalloons.get(bob.getId()));
        tick(1);
        assertNull(bob.getEffect(MobEffects.LEVITATION));
        assertEquals(0, ClientBalloons.get(bob.getId()));
        assertFalse(NeoForge.EVENT_BUS.post(new AttackEntityEvent(alice, bob)).isCanceled());

        use(ModItems.BALLOON, bob, false);
        server.getPlayerList().remove(bob);
        assertNull(bob.getEffect(MobEffects.LEVITATION));
        assertFalse(NeoForge.EVENT_BUS.post(new AttackEntityEvent(alice, bob)).isCanceled());
    }

    @Test
    void theRayHitsTheNearestNeverPassesAWallNorTheUserAndAMissHasItsSoundAndCooldown() {
        Pig pig = pig(2, 2.5);
        use(ModItems.BOOP_STICK, bob, false);
        // The pig takes the push and bob gets none, so only the nearest entity in line is hit.
        assertEquals(1.8, pig.getDeltaMovement().z);
        assertEquals(Vec3.ZERO, bob.getDeltaMovement());

        pig.discard();
        wall(0, 2, 2);
        ItemStack stick = use(ModItems.BOOP_STICK, bob, false);
        // With stone in the way, neither the target nor the user moves.
        assertEquals(List.of(Vec3.ZERO, Vec3.ZERO), List.of(alice.getDeltaMovement(), bob.getDeltaMovement()));
        assertEquals(SoundEvents.DISPENSER_FAIL, level.sounds.get(level.sounds.size() - 1));
        // The cooldown after a miss lasts 8 ticks: still on after 7.
        tick(7);
        assertTrue(alice.getCooldowns().isOnCooldown(stick.getItem()));
        tick(1);
        assertFalse(alice.getCooldowns().isOnCooldown(stick.getItem()));
    }
}
