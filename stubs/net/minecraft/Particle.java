package net.minecraft;

/**
 * Stand-in for one of Minecraft's particle types, known by a plain name.
 */
public record Particle(String name) {
}
