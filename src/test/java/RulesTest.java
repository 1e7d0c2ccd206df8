/*
 * Covers the shared helpers behind the items: per-entity timers keyed by name, attribute modifiers
 * replaced by id, fall guards counted in game time, and the wire layout of the two sync payloads.
 * It also scans for every translation key that the code or the registries produce and checks that
 * each one is in the English lang file.
 */
import static org.junit.jupiter.api.Assertions.*;

import com.dalvifen.shenanigans.effect.AttributeKit;
import com.dalvifen.shenanigans.effect.FallGuard;
import com.dalvifen.shenanigans.effect.Timers;
import com.dalvifen.shenanigans.item.ModItems;
import com.dalvifen.shenanigans.network.BalloonSyncPayload;
import com.dalvifen.shenanigans.network.ProneSyncPayload;
import com.google.gson.Gson;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.BlockItem;
import com.dalvifen.shenanigans.entity.ModEntities;
import org.junit.jupiter.api.Test;

class RulesTest extends GameTest {
    @Test
    void timersRestartUnderOneKeyAndAreDroppedOnCancelLogoutAndStop() {
        List<String> fired = new ArrayList<>();
        Timers.schedule(bob, "a", 5, entity -> fired.add("first"));
        tick(3);
        // Scheduling under an existing key replaces that timer: after 3 + 4 = 7 ticks the first
        // timer's 5 has passed with nothing fired, and the replacement fires 5 ticks after its own
        // start.
        Timers.schedule(bob, "a", 5, entity -> fired.add("restarted"));
        Timers.schedule(bob, "b", 1, entity -> fired.add("cancelled"));
        Timers.cancel(bob, "b");
        tick(4);
        assertEquals(List.of(), fired);
        tick(1);
        assertEquals(List.of("restarted"), fired);

        // Keys are per entity: bob's and alice's "a" are separate, and removing bob from the
        // player list drops only his timer.
        Timers.schedule(bob, "a", 1, entity -> fired.add("left"));
        Timers.schedule(alice, "a", 1, entity -> fired.add("stayed"));
        server.getPlayerList().remove(bob);
        tick(1);
        assertEquals(List.of("restarted", "stayed"), fired);

        Timers.schedule(alice, "a", 1, entity -> fired.add("stopped"));
        // Stopping the server drops every pending timer, so this one never fires.
        server.stopServer();
        tick(1);
        assertEquals(List.of("restarted", "stayed"), fired);
    }

    @Test
    void anAttributeModifierIsReplacedUnderItsIdThenCleared() {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("shenanigans", "test");
        AttributeKit.apply(bob, Attributes.SCALE, id, 1.0, AttributeModifier.Operation.ADD_VALUE);
        // Same id, so the second modifier replaces the first: scale 1 + 2 = 3, not 1 + 1 + 2 = 4.
        AttributeKit.apply(bob, Attributes.SCALE, id, 2.0, AttributeModifier.Operation.ADD_VALUE);
        assertEquals(3.0, bob.getAttribute(Attributes.SCALE).getValue());
        AttributeKit.clear(bob, Attributes.SCALE, id);
        assertEquals(1.0, bob.getAttribute(Attributes.SCALE).getValue());
    }

    @Test
    void aFallGuardRunsOutInGameTimeAndTheLongerOneIsKept() {
        FallGuard.protect(bob, 20);
        // The shorter request does not cut the guard short: it still holds after 19 ticks and ends
        // at 20.
        FallGuard.protect(bob, 10);
        tick(19);
        assertTrue(RayItemsTest.fallCancelled(bob));
        tick(1);
        assertFalse(RayItemsTest.fallCancelled(bob));
        // Only the protected entity is guarded.
        assertFalse(RayItemsTest.fallCancelled(alice));
    }

    @Test
    void payloadsGoOnTheWireInTheirFieldOrder() {
        ByteBuf wire = Unpooled.buffer();
        BalloonSyncPayload.STREAM_CODEC.encode(wire, new BalloonSyncPayload(300, 2));
        ProneSyncPayload.STREAM_CODEC.encode(wire, new ProneSyncPayload(5, true));
        // The buffer holds the balloon payload's fields and then the prone payload's, each in
        // declaration order; decoding the same buffer reads both back in that order.
        assertArrayEquals(new byte[] {(byte) 0xAC, 0x02, 0x02, 0x05, 0x01}, ByteBufUtil.getBytes(wire));
        assertEquals(new BalloonSyncPayload(300, 2), BalloonSyncPayload.STREAM_CODEC.decode(wire));
        assertEquals(new ProneSyncPayload(5, true), ProneSyncPayload.STREAM_CODEC.decode(wire));
    }

    @Test
    void everyKeyTheCodeUsesAndEveryNameIsInTheLangFile() throws IOException {
        // The path is relative, so the test has to run from the project root.
        Map<?, ?> lang = new Gson().fromJson(Files.readString(Path.of("src/main/resources/assets/shenanigans/lang/en_us.json")), Map.class);
        List<String> keys = new ArrayList<>(List.of(ModEntities.CLOCKWORK_MOUSE.get().getDescriptionId()));
        // Every registered item needs a name key: block for block items and item otherwise, then
        // .shenanigans. and its id path.
        ModItems.ITEMS.getEntries().forEach(item -> keys.add((item.get() instanceof BlockItem ? "block" : "item")
                + ".shenanigans." + item.getId().getPath()));
        try (Stream<Path> sources = Files.walk(Path.of("src/main/java"))) {
            for (Path source : sources.filter(Files::isRegularFile).toList()) {
                // Any quoted literal shaped like word.shenanigans.rest in the main sources counts
                // as a key, for example "x.shenanigans.y.z".
                Matcher key = Pattern.compile("\"(\\w+\\.shenanigans\\.[\\w.]+)\"").matcher(Files.readString(source));
                while (key.find()) keys.add(key.group(1));
            }
        }
        // Comparing against an empty list makes a failure print exactly the keys missing from the
        // lang file.
        assertEquals(List.of(), keys.stream().filter(key -> !lang.containsKey(key)).toList());
    }
}
