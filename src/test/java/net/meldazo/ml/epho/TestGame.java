package net.meldazo.ml.epho;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * The host's part for the tests: the settings file, and runs of the stand-in server.
 */
final class TestGame {

    static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("day_count.toml");

    /**
     * Writes the settings file; an empty text gives every key its default.
     */
    static void writeConfig(String text) throws IOException {

        // The folder is created first, since writeString does not create it.
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, text);
    }

    static long dayStart(long day) {

        // Day 1 starts at 0, so day 3 starts at 2 * 24000 = 48000.
        return (day - 1) * 24000L;
    }

    /**
     * Runs 130 ticks, the first one at the given time, and returns what the first player received
     * on each.
     */
    static List<List<String>> run(MinecraftServer server, long time) {

        // One tick early, because a tick moves the time on before the listeners run.
        server.method_30002().setTimeOfDay(time - 1);
        // Only the first player's lines are recorded.
        class_3222 player = server.method_3760().method_14571().get(0);
        List<List<String>> received = new ArrayList<>();

        for (int tick = 0; tick < 130; tick++) {
            server.tick();
            // Copied before the clear, so each entry keeps just that tick's lines.
            received.add(List.copyOf(player.received()));
            player.received().clear();
        }

        return received;
    }
}
