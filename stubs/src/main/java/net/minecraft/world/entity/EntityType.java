// Stand-in for the game's class.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class EntityType<T extends Entity> {
    // Players, items and falling blocks are made by their own constructors, not by the type.
    public static final EntityType<Player> PLAYER =
            Builder.<Player>of(null, MobCategory.MISC).sized(0.6F, 1.8F).eyeHeight(1.62F).build("minecraft:player");
    public static final EntityType<Pig> PIG = Builder.of(Pig::new, MobCategory.CREATURE).sized(0.9F, 0.9F).build("minecraft:pig");
    public static final EntityType<ItemEntity> ITEM =
            Builder.<ItemEntity>of(null, MobCategory.MISC).sized(0.25F, 0.25F).build("minecraft:item");
    public static final EntityType<FallingBlockEntity> FALLING_BLOCK =
            Builder.<FallingBlockEntity>of(null, MobCategory.MISC).sized(0.98F, 0.98F).build("minecraft:falling_block");

    private final EntityFactory<T> factory;
    private final float width, height;
    final float eyeHeight;
    private final String descriptionId;

    private EntityType(EntityFactory<T> factory, float width, float height, float eyeHeight, String descriptionId) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
        this.descriptionId = descriptionId;
    }

    public T create(Level level) { return factory.create(this, level); }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public String getDescriptionId() { return descriptionId; }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F, eyeHeight = -1.0F;
        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        /**
         * The category is dropped; the game's type keeps it for spawning and despawning rules.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> sized(float width, float height) { this.width = width; this.height = height; return this; }
        public Builder<T> eyeHeight(float eyeHeight) { this.eyeHeight = eyeHeight; return this; }

        public EntityType<T> build(String key) {
            return new EntityType<>(factory, width, height, eyeHeight < 0 ? height * 0.85F : eyeHeight,
                    "entity." + key.replace(':', '.'));
        }
    }
}
