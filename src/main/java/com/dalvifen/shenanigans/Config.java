/*
 * Declares the mod's tunables on one ModConfigSpec builder: two switches for whether the hot
 * potato and the clockwork mouse break blocks, a blast radius for each, and the potato's fuse
 * length. It then builds the spec that Shenanigans registers as a COMMON config.
 */
package com.dalvifen.shenanigans;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Tunables for this mod.
 */
public class Config {

    /**
     * Every value below is defined on this shared builder. Java runs static initialisers top to
     * bottom, so all of them are in place before SPEC calls build().
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue HOT_POTATO_BREAKS_BLOCKS = BUILDER
            .comment("Whether the hot potato destroys blocks like real TNT.",
                    "Set to false to keep the full explosion but leave the terrain intact -",
                    "worth doing if you start playing this inside your base.")
            .define("hotPotatoBreaksBlocks", true);

    /**
     * Limited to the range 1.0 to 10.0, with a default of 3.5.
     */
    public static final ModConfigSpec.DoubleValue HOT_POTATO_BLAST_RADIUS = BUILDER
            .comment("Blast radius of the hot potato. Vanilla TNT is 4.0.")
            .defineInRange("hotPotatoBlastRadius", 3.5, 1.0, 10.0);

    /**
     * Measured in seconds, from 3 to 300. The default of 20 seconds is 400 ticks at the game's 20
     * ticks per second.
     */
    public static final ModConfigSpec.IntValue HOT_POTATO_FUSE_SECONDS = BUILDER
            .comment("Seconds from lighting the potato to detonation.")
            .defineInRange("hotPotatoFuseSeconds", 20, 3, 300);

    public static final ModConfigSpec.BooleanValue MOUSE_BREAKS_BLOCKS = BUILDER
            .comment("Whether the clockwork mouse destroys blocks when it goes off.",
                    "Defaults to false, unlike the hot potato: the potato only detonates where",
                    "someone was already standing, but a mouse actively follows you indoors and",
                    "can go off in the same room over and over.")
            .define("clockworkMouseBreaksBlocks", false);

    public static final ModConfigSpec.DoubleValue MOUSE_BLAST_RADIUS = BUILDER
            .comment("Blast radius of the clockwork mouse. Vanilla TNT is 4.0.")
            .defineInRange("clockworkMouseBlastRadius", 2.5, 1.0, 10.0);

    /**
     * Built last so the spec holds every value defined above. A value defined after this line
     * would not be part of it.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();
}
