/*
 * Loads the mod once into a hand-built NeoForge setup, then opens a fresh world with a stone floor
 * and players, and drives items through a simulated right-click. start posts the registration
 * events on the mod bus in a set order: registries, entity attributes, payload handlers, creative
 * tab contents and then entity renderers. Later calls only replace the server. main picks each
 * item by its registry path, ticks the server for a while, prints what each player was told and
 * what sounds and explosions the level recorded, then clears those lists so the next item's report
 * starts empty.
 */
import com.dalvifen.shenanigans.Shenanigans;
import com.dalvifen.shenanigans.client.ShenanigansClient;
import com.dalvifen.shenanigans.item.ModItems;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * The start: {@link #start()} loads the mod as NeoForge and the game do on a client with its integrated
 * server; {@link #main} has Alice use each named item at Bob and prints what each was told and what the
 * level recorded.
 */
public class Example {

    /**
     * Stays null until the first start, so it also marks whether the mod has been loaded.
     */
    public static IEventBus modBus;
    /**
     * Handed to the mod's constructor together with modBus.
     */
    public static ModContainer container;
    /** What the mod put in each vanilla creative tab. */
    public static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> VANILLA_TABS = new LinkedHashMap<>();
    /**
     * The world opened by the last start call, kept so the next call can stop it.
     */
    private static MinecraftServer server;

    /** The mod is loaded once; each call stops the last world and opens a new one. */
    public static MinecraftServer start() {
        // Registration runs only on the first call; the tests call start before each test, and
        // later calls skip straight to the new server.
        if (modBus == null) {
            modBus = BusBuilder.builder().build();
            container = new ModContainer();
            new Shenanigans(modBus, container);
            // ShenanigansClient must carry this annotation, since getAnnotation gives null without
            // it; its bus setting picks which bus receives the class's static listeners.
            EventBusSubscriber subscriber = ShenanigansClient.class.getAnnotation(EventBusSubscriber.class);
            (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(ShenanigansClient.class);
            // Registration is posted first, because later listeners such as the attribute one read
            // entries that only exist once it has run.
            modBus.post(new RegisterEvent());
            modBus.post(new EntityAttributeCreationEvent());
            modBus.post(new RegisterPayloadHandlersEvent());
            // Only these three vanilla tabs are built, and the LinkedHashMap keeps them in this
            // order.
            for (ResourceKey<CreativeModeTab> tab : List.of(CreativeModeTabs.COMBAT, CreativeModeTabs.TOOLS_AND_UTILITIES,
                    CreativeModeTabs.FUNCTIONAL_BLOCKS)) {
                // post hands back the event here, so the entries its listeners added are kept
                // directly.
                VANILLA_TABS.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).entries);
            }
            // Layer definitions and renderers are loaded into the dispatcher before AddLayers is
            // posted, so layer listeners get renderers that already exist.
            EntityRenderDispatcher renderers = Minecraft.getInstance().getEntityRenderDispatcher();
            renderers.load(modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions()),
                    modBus.post(new EntityRenderersEvent.RegisterRenderers()));
            modBus.post(new EntityRenderersEvent.AddLayers(renderers));
        }
        // Stopping the old server first means each call gives a fresh world rather than two
        // running side by side.
        if (server != null) {
            server.stopServer();
        }
        server = new MinecraftServer();
        // The client level wraps the new overworld, so client-side rendering sees the same
        // entities the server holds.
        Minecraft.getInstance().level = new ClientLevel(server.overworld());
        return server;
    }

    /** A stone floor around the origin, with a player standing at x, z and facing yaw. */
    public static ServerPlayer join(ServerLevel level, String name, double x, double z, float yaw) {
        // Lays a 17 by 17 stone square at y 0, from -8 to 8 on both axes, again on each join; a
        // player at x 0.5, z 0.5 stands on block (0, 0, 0).
        for (int floorX = -8; floorX <= 8; floorX++) {
            for (int floorZ = -8; floorZ <= 8; floorZ++) {
                level.setBlock(new BlockPos(floorX, 0, floorZ), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
            }
        }
        ServerPlayer player = new ServerPlayer(level, name);
        // y 1.0 is the top face of the floor; pitch 0 looks level.
        player.moveTo(x, 1.0, z, yaw, 0.0F);
        level.addFreshEntity(player);
        return player;
    }

    /** A right-click at the target: use, then on PASS the entity interaction, then on PASS the block under it. */
    public static void rightClick(ServerPlayer user, LivingEntity target) {
        InteractionHand hand = InteractionHand.MAIN_HAND;
        ItemStack stack = user.getItemInHand(hand);
        Item item = stack.getItem();
        // Any result other than PASS, FAIL included, ends the click, so interactLivingEntity runs
        // only when use passes.
        if (item.use(user.level(), user, hand).getResult() != InteractionResult.PASS
                || item.interactLivingEntity(stack, user, target, hand) != InteractionResult.PASS) {
            return;
        }
        // containing rounds down and below steps onto the floor: Bob at (0.5, 1, 4.5) gives (0, 1,
        // 4) and then (0, 0, 4).
        BlockPos floor = BlockPos.containing(target.getX(), target.getY(), target.getZ()).below();
        // The hit lands at the block's centre, on its top face.
        item.useOn(new UseOnContext(user, hand, new BlockHitResult(Vec3.atCenterOf(floor), Direction.UP, floor, false)));
    }

    public static void main(String[] args) {
        MinecraftServer server = start();
        ServerLevel level = server.overworld();
        ServerPlayer alice = join(level, "Alice", 0.5, 0.5, 0.0F);
        ServerPlayer bob = join(level, "Bob", 0.5, 4.5, 180.0F);
        // Each argument is a registry path such as "clockwork_mouse"; an unknown one throws and
        // ends the run, with earlier items already printed.
        for (String name : args) {
            Item item = ModItems.ITEMS.getEntries().stream().filter(holder -> holder.getId().getPath().equals(name))
                    .findFirst().orElseThrow(() -> new IllegalArgumentException("No item named " + name)).get();
            // A fresh stack each time, so an item used up by the last round doesn't carry over.
            alice.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
            rightClick(alice, bob);
            // Twenty ticks is one second of game time, so effects that take longer don't show in
            // this report.
            for (int tick = 0; tick < 20; tick++) {
                server.tick();
            }
            System.out.println("== " + name);
            for (Player player : List.of(alice, bob)) {
                // distinct folds repeated messages into one, and clearing afterwards keeps each
                // item's report to its own messages.
                System.out.println(player.getDisplayName().getString() + " was told: "
                        + player.messages.stream().map(Component::getString).distinct().toList());
                player.messages.clear();
            }
            // Sounds and explosions are lists the level keeps; they are cleared after printing for
            // the same reason as the messages.
            System.out.println("Sounds: " + level.sounds.stream().map(SoundEvent::location).toList());
            level.explosions.forEach(explosion -> System.out.println("Explosion: " + explosion));
            level.sounds.clear();
            level.explosions.clear();
        }
    }
}
