package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for Minecraft's online player (intermediary class_3222): it stands still at x, 64, 0
 * and keeps, as lines of text, what reaches it: texts, sounds and particle bursts.
 */
public final class class_3222 {

    final List<String> received = new ArrayList<>();

    private final String name;
    private final World world;
    private final double x;

    public class_3222(String name, World world, double x) {

        this.name = name;
        this.world = world;
        this.x = x;
    }

    public String name() {

        return name;
    }

    /**
     * What reached this player, oldest first, since the list was last cleared.
     */
    public List<String> received() {

        return received;
    }

    /**
     * Sends a text to the player: to the action bar when overlay is true, else to the chat.
     */
    public void method_7353(class_2561 text, boolean overlay) {

        received.add((overlay ? "action bar: " : "chat: ") + text.string);
    }

    /**
     * Plays a sound to this player alone.
     */
    public void method_17356(Sound sound, class_3419 category, float volume, float pitch) {

        received.add(String.format(Locale.ROOT, "sound: %s, volume %.2f, pitch %.2f",
                sound.name(), volume, pitch));
    }

    /**
     * The world the player is in.
     */
    public World method_51469() {

        return world;
    }

    public double method_23317() {

        return x;
    }

    public double method_23318() {

        return 64;
    }

    public double method_23321() {

        return 0;
    }
}
