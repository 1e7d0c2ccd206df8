// Stand-in for the game's class.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();

    private record ScheduledTick(BlockPos pos, Block block, long due) {
    }

    public ServerLevel(MinecraftServer server) { super(false); this.server = server; }

    @Override
    public MinecraftServer getServer() { return server; }

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        scheduledTicks.add(new ScheduledTick(pos, block, gameTime + delay));
    }

    // Particles are only seen on clients.
    public void sendParticles(ParticleOptions type, double x, double y, double z, int count, double xDist, double yDist,
                              double zDist, double speed) {
    }

    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) {
            if (entity.isRemoved()) continue;
            entity.tick();
            // Only the Post event is posted; NeoForge also posts EntityTickEvent.Pre before each
            // entity ticks.
            NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
            BlockPos feet = BlockPos.containing(entity.getX(), entity.getY(), entity.getZ());
            // Only the block that holds the entity's feet point gets entityInside; the game calls
            // it for every block the entity's bounding box overlaps.
            if (!entity.isRemoved()) getBlockState(feet).entityInside(this, feet, entity);
        }
        entities.removeIf(Entity::isRemoved);
        List<ScheduledTick> due = scheduledTicks.stream().filter(tick -> tick.due() <= gameTime).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick tick : due) {
            BlockState state = getBlockState(tick.pos());
            if (state.getBlock() == tick.block()) state.tick(this, tick.pos(), random);
        }
    }
}
