package net.minecraft;

/**
 * Stand-in for Minecraft's registry entry of a sound, which a few sounds are reached through.
 */
public final class SoundHolder {

    private final Sound sound;

    SoundHolder(Sound sound) {

        this.sound = sound;
    }

    /**
     * The sound that this entry holds.
     */
    public Sound comp_349() {

        return sound;
    }
}
