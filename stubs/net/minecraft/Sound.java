package net.minecraft;

/**
 * Stand-in for one of Minecraft's sounds, known by a plain name.
 */
public record Sound(String name) {
}
