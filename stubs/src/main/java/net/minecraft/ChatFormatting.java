// Stand-in for the game's class.
package net.minecraft;

public enum ChatFormatting { AQUA, DARK_AQUA, DARK_GRAY, GOLD, GRAY, GREEN, LIGHT_PURPLE, RED, YELLOW }
