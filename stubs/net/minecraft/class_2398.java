package net.minecraft;

/**
 * Stand-in for Minecraft's particle types (intermediary class_2398): only those the mod spawns,
 * each named as in the mod's config.
 */
public final class class_2398 {

    public static final Particle field_11248 = new Particle("firework");
    public static final Particle field_11211 = new Particle("happy");
    public static final Particle field_11207 = new Particle("endrod");
    public static final Particle field_11214 = new Particle("portal");
}
