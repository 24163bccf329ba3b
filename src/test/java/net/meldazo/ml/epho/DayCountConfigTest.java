/*
 * Checks how the mod's start reads the settings file. Unreadable values are dropped or fall back
 * as asserted below. A later load resets the keys it leaves out to their defaults instead of
 * keeping the earlier values.
 */
package net.meldazo.ml.epho;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.MinecraftServer;

class DayCountConfigTest {

    @Test
    void settingsAreReadAtStart() throws IOException {

        TestGame.writeConfig("""
                dayWord = "Congratulations!!"
                customSpecialDays = [5, x, 7]
                enableBellSound = TRUE
                enableXpSound = yes
                """);
        new DayCountMod().onInitialize();

        assertEquals("Congratulations!", DayCountConfig.dayWord);
        // The unreadable x is dropped, and the numbers that can be read keep their order.
        assertEquals(List.of(5, 7), DayCountConfig.customSpecialDays);
        assertTrue(DayCountConfig.enableBellSound);
        // Upper-case TRUE counts as true, but yes does not.
        assertFalse(DayCountConfig.enableXpSound);
        assertEquals("totem", DayCountConfig.customDaySoundType);

        // Keys left out take their defaults again, not the values read before.
        TestGame.writeConfig("""
                dayWord = ""
                customSpecialDays = [x]
                enableAnimation = false
                """);
        DayCountConfig.load();

        // A list with no readable number gives the default list, not an empty one.
        assertEquals(List.of(1, 10, 42, 50, 67, 100, 150, 200, 1161), DayCountConfig.customSpecialDays);
        assertTrue(DayCountConfig.enableXpSound);
        // The empty dayWord falls back to Day. With the animation off, the very first of the 130
        // ticks already shows the whole line.
        assertEquals(List.of("action bar: §eDay: 2"),
                TestGame.run(new MinecraftServer("Alex"), TestGame.dayStart(2)).get(0));
    }
}
