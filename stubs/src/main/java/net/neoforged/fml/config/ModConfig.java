// Stand-in for NeoForge's class.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type { COMMON }
}
