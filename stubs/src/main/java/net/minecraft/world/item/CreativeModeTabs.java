// Stand-in for the game's class.
package net.minecraft.world.item;

import net.minecraft.resources.*;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> COMBAT = key("combat"),
            FUNCTIONAL_BLOCKS = key("functional_blocks"), TOOLS_AND_UTILITIES = key("tools_and_utilities");

    private static ResourceKey<CreativeModeTab> key(String name) {
        return new ResourceKey<>(ResourceLocation.withDefaultNamespace(name));
    }
}
