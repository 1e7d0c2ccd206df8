/*
 * Tests the hot potato's fuse, which is stored as an absolute game-time expiry in the FUSE_EXPIRY
 * component and so stays the same when the potato is passed to another player. The first test
 * counts the 400-tick fuse through a pass, the gold then red warnings and the explosion in bob's
 * inventory. The second lets a dropped potato burn out on the ground with block breaking turned
 * off.
 */
import static org.junit.jupiter.api.Assertions.*;

import com.dalvifen.shenanigans.Config;
import com.dalvifen.shenanigans.component.ModDataComponents;
import com.dalvifen.shenanigans.item.ModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class HotPotatoTest extends GameTest {
    @Test
    void aLitPotatoIsPassedWithItsFuseAndExplodesInTheInventory() {
        ItemStack potato = use(ModItems.HOT_POTATO, bob, false);
        long expiry = level.getGameTime() + 400;
        assertEquals(expiry, potato.get(ModDataComponents.FUSE_EXPIRY.get()));
        assertEquals("The fuse is lit! Pass it on!", lastMessage(alice));
        tick(100);

        Example.rightClick(alice, bob);
        ItemStack passed = bob.getInventory().getSelected();
        assertSame(ModItems.HOT_POTATO.get(), passed.getItem());
        // The passed stack carries the original expiry, so the fuse keeps running rather than
        // restarting.
        assertEquals(expiry, passed.get(ModDataComponents.FUSE_EXPIRY.get()));
        assertEquals("Alice passed you the hot potato!", lastMessage(bob));
        assertEquals(ItemStack.EMPTY, alice.getItemInHand(InteractionHand.MAIN_HAND));
        tick(199);
        assertEquals(ChatFormatting.GOLD, last(bob).getStyle());
        tick(100);
        assertEquals("Hot potato! 1s left!", lastMessage(bob));
        assertEquals(ChatFormatting.RED, last(bob).getStyle());
        assertEquals(0, level.explosions.size());

        // 100 + 199 + 100 + 1 = 400 ticks, exactly the fuse, so the explosion appears on this tick
        // and not before.
        tick(1);
        Explosion boom = level.explosions.get(0);
        assertEquals(3.5F, boom.radius());
        assertEquals(Level.ExplosionInteraction.TNT, boom.interaction());
        assertEquals(bob.getY() + 0.5, boom.center().y);
        assertFalse(bob.getInventory().items.contains(passed));
        assertEquals("The hot potato blew up on Bob!", lastMessage(alice));
    }

    @Test
    void aLitPotatoOnTheGroundExplodesAndTheSettingDecidesWhetherBlocksBreak() {
        // The setting is shared static state, so the finally block restores it even if an
        // assertion fails.
        Config.HOT_POTATO_BREAKS_BLOCKS.set(false);
        try {
            ItemStack potato = use(ModItems.HOT_POTATO, bob, false);
            alice.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
            alice.drop(potato, false);
            tick(400);
            assertEquals(Level.ExplosionInteraction.NONE, level.explosions.get(0).interaction());
            assertEquals(alice.getY() + 0.2, level.explosions.get(0).center().y);
        } finally {
            Config.HOT_POTATO_BREAKS_BLOCKS.set(true);
        }
    }
}
