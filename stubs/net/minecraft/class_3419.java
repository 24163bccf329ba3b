package net.minecraft;

/**
 * Stand-in for Minecraft's sound categories (intermediary class_3419): only the one the mod plays
 * its sounds in.
 */
public enum class_3419 {
    field_15248
}
