/*
 * Alice's right-click at Bob sets a bear trap in the block he stands in. The test checks that the
 * trap snaps shut on Bob alone, leaving a pig in the same spot unslowed, that it lets him go after
 * 100 ticks and that it comes back as one dropped item.
 */
import static org.junit.jupiter.api.Assertions.*;

import com.dalvifen.shenanigans.block.BearTrapBlock;
import com.dalvifen.shenanigans.item.ModItems;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class BearTrapTest extends GameTest {
    /**
     * Reads the attribute's value with all its modifiers applied.
     */
    static double speed(LivingEntity entity) {
        return entity.getAttribute(Attributes.MOVEMENT_SPEED).getValue();
    }

    @Test
    void theTrapHoldsTheFirstVictimFor100TicksAndGivesItselfBackAsOneItem() {
        Pig pig = pig(1, 4.5);
        // The click falls through to useOn on Bob's floor block (0, 0, 4), so the trap ends up at
        // (0, 1, 4).
        use(ModItems.BEAR_TRAP, bob, false);
        BlockPos trap = new BlockPos(0, 1, 4);
        tick(1);
        assertTrue(level.getBlockState(trap).getValue(BearTrapBlock.CLOSED));
        assertEquals(0.0, speed(bob));
        assertEquals(0.0, bob.getAttribute(Attributes.JUMP_STRENGTH).getValue());
        // The pig shares Bob's spot and keeps its base speed of 0.25, so only the first victim is
        // held.
        assertEquals(0.25, speed(pig));
        assertEquals("Snap! You're stuck in a bear trap!", lastMessage(bob));

        // With the earlier tick this makes 100 ticks since the snap; Bob is back to the player
        // base of 0.1.
        tick(99);
        assertEquals(0.1, speed(bob), 1e-9);
        assertEquals("The bear trap springs open.", lastMessage(bob));
        // One tick after the release message the trap block is gone.
        tick(1);
        assertTrue(level.getBlockState(trap).isAir());
        // The box covers the whole stone floor around the origin, so any drop from the trap is
        // counted.
        List<ItemEntity> drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(-9, 0, -9, 9, 9, 9), drop -> true);
        assertEquals(1, drops.size());
        assertEquals(ModItems.BEAR_TRAP.get(), drops.get(0).getItem().getItem());
        assertEquals(1, drops.get(0).getItem().getCount());
    }
}
