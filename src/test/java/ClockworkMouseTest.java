/*
 * Places a clockwork mouse with Alice's item and follows it tick by tick. The first test moves
 * Alice away so Bob is the nearest player; the mouse chases him, goes off without breaking blocks
 * and leaves him prone for three seconds. The second test keeps both players out of chase range
 * and turns block breaking on, so the mouse goes off when its spring runs down after 600 ticks and
 * breaks the floor under it.
 */
import static org.junit.jupiter.api.Assertions.*;

import com.dalvifen.shenanigans.Config;
import com.dalvifen.shenanigans.entity.ClockworkMouseEntity;
import com.dalvifen.shenanigans.item.ModItems;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class ClockworkMouseTest extends GameTest {
    /** Alice sets a mouse down on the floor block at x, z. */
    ClockworkMouseEntity place(int x, int z) {
        ItemStack stack = new ItemStack(ModItems.CLOCKWORK_MOUSE);
        alice.setItemInHand(InteractionHand.MAIN_HAND, stack);
        BlockPos floor = new BlockPos(x, 0, z);
        stack.getItem().useOn(new UseOnContext(alice, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(floor), Direction.UP, floor, false)));
        assertEquals(0, stack.getCount());
        List<ClockworkMouseEntity> mice = level.getEntitiesOfClass(ClockworkMouseEntity.class, new AABB(-9, 0, -9, 9, 9, 9), m -> true);
        assertEquals(1, mice.size());
        return mice.get(0);
    }

    @Test
    void theMouseChasesTheNearestPlayerGoesOffAndKnocksThemProneForThreeSeconds() {
        // Alice at z -8.5 is 10 blocks from the mouse and Bob is 3, so Bob is the nearest player.
        alice.teleportTo(0.5, 1, -8.5);
        ClockworkMouseEntity mouse = place(0, 1);
        assertEquals(new Vec3(0.5, 1, 1.5) + "", mouse.position() + "");
        tick(2);
        // After two ticks the gap has gone from 3.0 to 2.7, so the mouse has moved 0.3 toward Bob.
        assertEquals(2.7, bob.getZ() - mouse.getZ(), 1e-9);
        // By the eighth tick the mouse is within a block of Bob and goes off.
        tick(6);
        Explosion boom = level.explosions.get(0);
        assertTrue(mouse.isRemoved());
        // 2.5 is the blast radius configured for this test run.
        assertEquals(2.5F, boom.radius());
        assertEquals(Level.ExplosionInteraction.NONE, boom.interaction());
        // With no block interaction the floor under the blast stays.
        assertFalse(level.getBlockState(new BlockPos(0, 0, 2)).isAir());
        // SWIMMING is the forced pose that shows Bob as prone; Alice, never reached, has none.
        assertEquals(Pose.SWIMMING, bob.getForcedPose());
        assertNull(alice.getForcedPose());
        // The prone countdown starts during the blast tick and is first counted in that tick's
        // post phase, so 60 ticks run out 59 ticks later: still prone after 58, cleared after 59.
        tick(58);
        assertEquals(Pose.SWIMMING, bob.getForcedPose());
        tick(1);
        assertNull(bob.getForcedPose());
    }

    @Test
    void aMouseThatReachesNobodyGoesOffAfter30SecondsAndBreaksBlocksWhenConfigured() {
        // Config is shared by every test, so the finally block puts the setting back even if an
        // assertion fails.
        Config.MOUSE_BREAKS_BLOCKS.set(true);
        try {
            // Both players are more than 16 blocks from the mouse at z 0.5, so it has nobody to
            // chase and stays put.
            alice.teleportTo(0.5, 1, 30);
            bob.teleportTo(0.5, 1, 40);
            ClockworkMouseEntity mouse = place(0, 0);
            // tickCount reaches 600 only on the 600th tick, so nothing has gone off after 599.
            tick(599);
            assertEquals(List.of(), level.explosions);
            tick(1);
            assertTrue(mouse.isRemoved());
            assertEquals(Level.ExplosionInteraction.TNT, level.explosions.get(0).interaction());
            // TNT interaction breaks the floor block under the mouse, while the block at z 3 lies
            // outside the blast.
            assertTrue(level.getBlockState(new BlockPos(0, 0, 0)).isAir());
            assertFalse(level.getBlockState(new BlockPos(0, 0, 3)).isAir());
            // Nobody was reached, so nobody is knocked prone.
            assertNull(bob.getForcedPose());
        } finally {
            Config.MOUSE_BREAKS_BLOCKS.set(false);
        }
    }
}
