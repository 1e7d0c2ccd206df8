// Stand-in for the game's class.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

// A state holds the values set on it; a block sets its own in registerDefaultState.
public class StateDefinition<O, S> {
    private final O owner;

    private StateDefinition(O owner) { this.owner = owner; }

    @SuppressWarnings("unchecked")
    public S any() { return (S) new BlockState((Block) owner, Map.of()); }

    public static class Builder<O, S> {
        private final O owner;

        public Builder(O owner) { this.owner = owner; }
        public Builder<O, S> add(BooleanProperty... properties) { return this; }
        public StateDefinition<O, S> create() { return new StateDefinition<>(owner); }
    }
}
