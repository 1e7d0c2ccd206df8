import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import org.junit.jupiter.api.BeforeEach;

/** A fresh world from the example's start: Alice at the origin facing Bob, four blocks away. */
abstract class GameTest {
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer alice, bob;

    @BeforeEach
    void startWorld() {
        server = Example.start();
        level = server.overworld();
        alice = Example.join(level, "Alice", 0.5, 0.5, 0.0F);
        bob = Example.join(level, "Bob", 0.5, 4.5, 180.0F);
    }

    Pig pig(double y, double z) {
        Pig pig = EntityType.PIG.create(level);
        pig.moveTo(0.5, y, z, 0, 0);
        level.addFreshEntity(pig);
        return pig;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    /** Alice right-clicks the target with a fresh stack of the item, as the example does; returns the stack. */
    ItemStack use(ItemLike item, LivingEntity target, boolean sneaking) {
        ItemStack stack = new ItemStack(item);
        alice.setItemInHand(InteractionHand.MAIN_HAND, stack);
        alice.setShiftKeyDown(sneaking);
        Example.rightClick(alice, target);
        return stack;
    }

    static Component last(Player player) {
        return player.messages.get(player.messages.size() - 1);
    }

    static String lastMessage(Player player) {
        return last(player).getString();
    }
}
