package net.minecraft;

/**
 * Stand-in for Minecraft's sounds (intermediary class_3417): only those the mod plays, each
 * named as in the mod's config.
 */
public final class class_3417 {

    public static final SoundHolder field_14793 = new SoundHolder(new Sound("bell"));
    public static final Sound field_14627 = new Sound("xp");
    public static final Sound field_14709 = new Sound("levelup");
    public static final Sound field_14671 = new Sound("dragon");
    public static final Sound field_14931 = new Sound("totem");
    public static final Sound field_14917 = new Sound("firework");
}
