/*
 * Starts the mod with no config folder and checks the default settings file that the start writes.
 * It then ticks a two-player server once, onto the start of day 2, to show the tick listener
 * reaching both players.
 */
package net.meldazo.ml.epho;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

class DayCountModTest {

    @Test
    void startWritesTheDefaultSettingsAndRunsOnTheServerTick() throws IOException {

        Files.deleteIfExists(TestGame.CONFIG);
        // The folder goes too, so the start must create it. The file is deleted first because
        // deleteIfExists fails on a folder that is not empty.
        Files.deleteIfExists(TestGame.CONFIG.getParent());

        new DayCountMod().onInitialize();

        String text = Files.readString(TestGame.CONFIG);
        for (String line : List.of("enableAnimation = true", "dayWord = \"Day\"",
                "customSpecialDays = [1, 10, 42, 50, 67, 100, 150, 200, 1161]",
                "customDaySoundType = \"totem\"", "roundDayParticleType = \"firework\"")) {
            // Each key must end a line.
            assertTrue(text.contains(line + "\n"), line);
        }

        MinecraftServer server = new MinecraftServer("Alex", "Steve");
        // One tick from here moves the time onto day 2's first tick.
        server.method_30002().setTimeOfDay(TestGame.dayStart(2) - 1);
        server.tick();

        // Steve stands 100 blocks from Alex, yet both get the same bell and first letter.
        for (class_3222 player : server.method_3760().method_14571()) {
            assertEquals(List.of("sound: bell, volume 0.80, pitch 1.02", "action bar: §eD"), player.received());
        }
    }
}
