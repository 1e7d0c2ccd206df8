/*
 * Draws entities through the registered renderers into recorders that keep vertex positions,
 * grouped by texture path. Balloons are counted as groups of 16 corners in the balloon texture.
 * The tests check that players and mobs draw one balloon per synced count, that invisible entities
 * draw none, that an attack takes one away, and that a new tracker learns the count while logging
 * out clears it on the client.
 */
import static org.junit.jupiter.api.Assertions.*;

import com.dalvifen.shenanigans.client.ClientBalloons;
import com.dalvifen.shenanigans.entity.ClockworkMouseEntity;
import com.dalvifen.shenanigans.entity.ModEntities;
import com.dalvifen.shenanigans.item.ModItems;
import com.dalvifen.shenanigans.network.BalloonSyncPayload;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class ClientTest extends GameTest {
    /** A balloon model is two cubes of eight corners. */
    static final int BALLOON_VERTICES = 16;

    /**
     * Keeps each vertex's position in the list it wraps and returns itself so calls can be
     * chained.
     */
    record Recorder(List<Vector3f> vertices) implements VertexConsumer {
        public VertexConsumer addVertex(float x, float y, float z) {
            vertices.add(new Vector3f(x, y, z));
            return this;
        }
    }

    /** The corners each texture got when the entity's renderer drew it. */
    static Map<String, List<Vector3f>> render(Entity entity) {
        Map<String, List<Vector3f>> drawn = new HashMap<>();
        // Each render type gets a recorder on the list for its texture path, so types sharing a
        // texture add to one list.
        Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(entity).render(entity, 0, 0, new PoseStack(),
                type -> new Recorder(drawn.computeIfAbsent(type.texture().getPath(), path -> new ArrayList<>())), 0xF000F0);
        return drawn;
    }

    static int balloonsDrawn(Entity entity) {
        // Integer division turns corners into balloons, e.g. 32 corners give 2; a texture that was
        // never drawn counts as 0.
        return render(entity).getOrDefault("textures/entity/balloon.png", List.of()).size() / BALLOON_VERTICES;
    }

    @Test
    void aPlayerIsDrawnWithOneFannedBalloonPerSyncedCount() {
        use(ModItems.BALLOON, bob, false);
        use(ModItems.BALLOON, bob, false);
        List<Vector3f> balloons = render(bob).get("textures/entity/balloon.png");
        // Two uses give two balloons, 32 corners in all.
        assertEquals(2 * BALLOON_VERTICES, balloons.size());
        // The two balloons' corners differ, so they are fanned apart rather than drawn on top of
        // each other.
        assertNotEquals(balloons.subList(0, BALLOON_VERTICES), balloons.subList(BALLOON_VERTICES, 2 * BALLOON_VERTICES));
        bob.setInvisible(true);
        // An invisible entity draws no balloons.
        assertEquals(0, balloonsDrawn(bob));
        bob.setInvisible(false);

        // An attack on Bob takes the count from 2 to 1.
        NeoForge.EVENT_BUS.post(new AttackEntityEvent(alice, bob));
        assertEquals(1, balloonsDrawn(bob));
    }

    @Test
    void aMobIsDrawnByItsRegisteredRendererWithItsBalloons() {
        ClockworkMouseEntity mouse = ModEntities.CLOCKWORK_MOUSE.get().create(level);
        mouse.moveTo(0.5, 2.3, 2.5, 0, 0);
        level.addFreshEntity(mouse);
        use(ModItems.BALLOON, mouse, false);
        use(ModItems.BALLOON, mouse, false);
        // A mob's own renderer draws its balloons too.
        assertEquals(2, balloonsDrawn(mouse));
        // The mouse model's four boxes give 4 × 8 corners.
        assertEquals(4 * 8, render(mouse).get("textures/entity/clockwork_mouse.png").size());
    }

    @Test
    void aNewTrackerIsToldTheCountAndLoggingOutClearsThem() {
        use(ModItems.BALLOON, bob, false);
        use(ModItems.BALLOON, bob, false);
        // Carol joins in range and starts tracking Bob, so she is sent his current count of 2.
        ServerPlayer carol = Example.join(level, "Carol", 2.5, 2.5, 0.0F);
        assertTrue(carol.connection.sent.contains(new BalloonSyncPayload(bob.getId(), 2)));

        // Logging out on the client clears the counts it holds, so Bob reads 0 and draws no
        // balloons.
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        assertEquals(0, ClientBalloons.get(bob.getId()));
        assertEquals(0, balloonsDrawn(bob));
    }
}
