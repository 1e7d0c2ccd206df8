// Stand-in for the game's class.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;

public abstract class Level implements BlockGetter {
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    protected final List<Entity> entities = new ArrayList<>();
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected long gameTime;
    // What a run shows happened: every explosion and sound, in order.
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    public abstract MinecraftServer getServer();
    public abstract void scheduleTick(BlockPos pos, Block block, int delay);
    public boolean isClientSide() { return isClientSide; }
    public long getGameTime() { return gameTime; }
    /**
     * Fixed at 320 whatever the dimension; the game takes it from the dimension type.
     */
    public int getMaxBuildHeight() { return 320; }

    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    /**
     * Flags are ignored and no neighbours update; true comes back even when nothing changed, where
     * the game returns false.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    private Stream<Entity> present() { return entities.stream().filter(entity -> !entity.isRemoved()); }

    public Entity getEntity(int id) {
        return present().filter(entity -> entity.getId() == id).findFirst().orElse(null);
    }

    public List<Player> players() {
        return present().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }

    // Players in the level track every entity in it, so each new pair starts tracking.
    public boolean addFreshEntity(Entity entity) {
        for (Player viewer : players()) NeoForge.EVENT_BUS.post(new PlayerEvent.StartTracking(viewer, entity));
        if (entity instanceof Player viewer) present().toList().forEach(other -> NeoForge.EVENT_BUS.post(new PlayerEvent.StartTracking(viewer, other)));
        entities.add(entity);
        return true;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return present().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.getBoundingBox().intersects(box) && filter.test(entity)).toList();
    }

    public Player getNearestPlayer(Entity from, double distance) {
        // A negative distance limits by its square here, where the game takes it as no limit.
        return players().stream().filter(player -> player != from && from.distanceToSqr(player) < distance * distance)
                .min(Comparator.comparingDouble(from::distanceToSqr)).orElse(null);
    }

    // Walks the ray in small steps to the first block that is not air; faces are not worked out.
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom(), to = context.getTo();
        Vec3 step = to.subtract(from).normalize().scale(0.05);
        double lengthSqr = to.distanceToSqr(from);
        BlockPos last = BlockPos.containing(from.x, from.y, from.z);
        for (Vec3 at = from; at.distanceToSqr(from) <= lengthSqr; at = at.add(step)) {
            BlockPos pos = BlockPos.containing(at.x, at.y, at.z);
            if (!pos.equals(last) && !getBlockState(pos).isAir()) {
                return new BlockHitResult(at, null, pos, false);
            }
            last = pos;
        }
        return BlockHitResult.miss(to, null, BlockPos.containing(to.x, to.y, to.z));
    }

    // Blocks within the radius go, unless the interaction is NONE.
    public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        Vec3 center = new Vec3(x, y, z);
        explosions.add(new Explosion(center, radius, interaction));
        if (interaction != ExplosionInteraction.NONE) {
            // Entities take no damage and removed blocks drop nothing, unlike the game's
            // explosion.
            blocks.keySet().removeIf(pos -> Vec3.atCenterOf(pos).distanceToSqr(center) <= radius * radius);
        }
    }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Recorded whatever the player; the game's server leaves that player out of the broadcast.
        sounds.add(sound);
    }

    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume,
                          float pitch) {
        sounds.add(sound);
    }

    public enum ExplosionInteraction { NONE, TNT }
}
