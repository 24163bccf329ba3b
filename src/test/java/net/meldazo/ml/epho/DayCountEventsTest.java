/*
 * Drives the day announcement through the server one tick at a time and checks what Alex, the only
 * player, receives. A plain day reveals its line letter by letter in §e with rising bell pitches,
 * then plays the xp sound. A special day starts in §a and adds its sound and particles on the 81st
 * display tick. Each test rewrites and reloads the settings, because they are static and carry
 * over from one test to the next.
 */
package net.meldazo.ml.epho;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.server.MinecraftServer;

class DayCountEventsTest {

    private static final String XP = "sound: xp, volume 1.00, pitch 1.00";
    /**
     * The burst lands at Alex's x and z, 1.5 blocks above his fixed height of 64.
     */
    private static final String SMALL_PARTICLES = "particles: endrod x8 at 0.0 65.5 0.0";

    /**
     * Alex is the only player and stands at x 0.
     */
    private static final MinecraftServer server = new MinecraftServer("Alex");

    @BeforeAll
    static void start() throws IOException {

        TestGame.writeConfig("");
        // This runs once, here, because each call registers another tick listener, and a second
        // one would double every line.
        new DayCountMod().onInitialize();
    }

    @Test
    void eachDayIsAnnouncedLetterByLetter() throws IOException {

        TestGame.writeConfig("");
        DayCountConfig.load();

        // Ticks 0 to 129, counted from the first tick of day 2.
        List<String> all = all(TestGame.run(server, TestGame.dayStart(2)), 0, 130);
        assertEquals(List.of("action bar: §eD", "action bar: §eDa", "action bar: §eDay: 2"),
                all.stream().filter(line -> line.startsWith("action bar: ")).distinct().toList());
        // These three bells and the xp sound, added to the 120 texts, make the 124 lines counted
        // below.
        assertEquals(List.of("sound: bell, volume 0.80, pitch 1.02", "sound: bell, volume 0.80, pitch 1.14",
                "sound: bell, volume 0.80, pitch 1.40", XP),
                all.stream().filter(line -> !line.startsWith("action bar: ")).toList());
        // One text on each of the 120 display ticks, and nothing after them.
        assertEquals(124, all.size());

        // A run that starts 200 ticks into a day misses that day's announcement and gets nothing.
        assertTrue(all(TestGame.run(server, TestGame.dayStart(4) + 200), 0, 130).isEmpty());

        TestGame.writeConfig("enableAnimation = false\n");
        DayCountConfig.load();
        // The Set holds only the full text, so with the animation off no bell or xp sound plays at
        // all.
        assertEquals(Set.of("action bar: §eDay: 5"),
                Set.copyOf(all(TestGame.run(server, TestGame.dayStart(5)), 0, 130)));
    }

    @Test
    void specialDaysGetRainbowTextSoundsAndParticles() throws IOException {

        TestGame.writeConfig("""
                customSpecialDays = [7]
                customDayParticleType = "portal"
                roundDaySoundType = "boom"
                roundDayParticleType = "smoke"
                """);
        DayCountConfig.load();

        // The round day's unknown names play the firework sound and particles.
        assertSpecial(7, List.of(XP, "sound: totem, volume 1.00, pitch 1.00",
                "particles: portal x80 at 0.0 65.5 0.0"));
        // Day 300 counts as a round day. Its fallback adds a happy burst and raises the firework
        // burst to y 66.0.
        assertSpecial(300, List.of(XP, "sound: firework, volume 1.00, pitch 1.20",
                "particles: firework x80 at 0.0 66.0 0.0", "particles: happy x40 at 0.0 65.5 0.0"));

        // 200 is in the default list, but the written list replaces it, and 200 does not count as
        // round.
        assertPlain(200);
        assertPlain(8);

        TestGame.writeConfig("customSpecialDays = [7]\nenableSpecialEffects = false\n");
        DayCountConfig.load();
        // This switch makes a listed day plain again, down to the §e text.
        assertPlain(7);
    }

    /**
     * Rainbow text, the given effects at the 81st display tick, and small particles on every fifth
     * tick of the 67 that show the whole line.
     */
    private static void assertSpecial(long day, List<String> effects) {

        List<List<String>> ticks = TestGame.run(server, TestGame.dayStart(day));

        // Index 1 is used because the first bell comes before the first text on that tick.
        assertEquals("action bar: §aD", ticks.get(0).get(1));
        // The window from 80 to 81 is just the 81st tick.
        assertEquals(effects, effects(all(ticks, 80, 81)));
        // The bursts fall on ticks 0, 5 and so on up to 65, which makes 14.
        assertEquals(14, all(ticks, 0, 130).stream().filter(SMALL_PARTICLES::equals).count());
    }

    private static void assertPlain(long day) {

        List<List<String>> ticks = TestGame.run(server, TestGame.dayStart(day));

        assertEquals("action bar: §eD", ticks.get(0).get(1));
        // After filtering, only the xp sound is left over all 130 ticks, so no special sound or
        // particles played.
        assertEquals(List.of(XP), effects(all(ticks, 0, 130)));
    }

    private static List<String> all(List<List<String>> ticks, int from, int to) {

        // The from index is included and the to index is not, and the lines are kept in tick
        // order.
        return ticks.subList(from, to).stream().flatMap(List::stream).toList();
    }

    /**
     * What was received less the texts and the bells of the reveal.
     */
    private static List<String> effects(List<String> lines) {

        // Reveal bells have volume 0.80, so other sounds, such as xp at 1.00, pass the filter.
        return lines.stream()
                .filter(line -> !line.startsWith("action bar: ") && !line.startsWith("sound: bell, volume 0.80"))
                .toList();
    }
}
