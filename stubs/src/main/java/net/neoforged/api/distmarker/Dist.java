// Stand-in for NeoForge's class.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
