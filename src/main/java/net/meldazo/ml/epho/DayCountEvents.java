/*
 * Shows an animated day counter at the start of each in-game day, driven by repeated calls to tick
 * with the server. When the day computed from method_8532 changes within the first 200 ticks of a
 * day, onServerTick resets the shared static state and starts a 120-tick display. Each later call
 * counts it down, builds the frame through getLettersShown and colorText, and sends it to each
 * entry of the method_14571 list. Bells follow the letter reveal, and at showTicks 39 the XP sound
 * and the configured effects for custom or round days fire, each gated by DayCountConfig flags.
 */
package net.meldazo.ml.epho;

import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

public class DayCountEvents {

    /**
     * -1 matches no day that getServerDay computes, as it counts from 1, so the first day seen
     * after startup can start a display.
     */
    private static long lastShownDay = -1;
    /**
     * Decremented before each frame, so values 119 down to 0 each send one frame, 120 in all.
     */
    private static int showTicks = 0;

    private static long dayToShow = 1;

    private static boolean specialDay = false;
    private static boolean customDay = false;
    private static boolean roundDay = false;

    /**
     * Letter count last acted on, so each bell plays once per reveal step instead of every tick;
     * -1 makes the first step count as a change.
     */
    private static int currentLettersShown = -1;

    public static void tick(MinecraftServer server) {
        onServerTick(server);
    }

    private static void onServerTick(MinecraftServer server) {

        long currentDay = getServerDay(server);
        // Example: a method_8532 value of 48100 gives day 3 and timeOfDay 100, so Day: 3 starts on
        // this tick.
        long timeOfDay = server.method_30002().method_8532() % 24000L;

        // A day first seen past its first 200 ticks, such as after a start at timeOfDay 6000, gets
        // no display; the next day's start does.
        if (currentDay != lastShownDay && timeOfDay < 200) {

            lastShownDay = currentDay;
            dayToShow = currentDay;

            showTicks = 120;
            currentLettersShown = -1;

            customDay = isCustomDay(currentDay);
            roundDay = isRoundDay(currentDay);

            // specialDay drives the rainbow text and small particles; customDay and roundDay stay
            // separate, so a day matching both plays both effect sets.
            specialDay = DayCountConfig.enableSpecialEffects
                    && (customDay || roundDay);
        }

        if (showTicks > 0) {

            showTicks--;

            String word = getDayWord();

            String text;

            // Without animation the full text is sent each tick and no sound or particle code is
            // reached, as all of it sits in the animated branch.
            if (!DayCountConfig.enableAnimation) {

                text = colorText(word + ": " + dayToShow, showTicks);

            } else {

                int lettersShown = getLettersShown(word.length(), showTicks);

                // With the word Day, lettersShown is 1 for elapsed 1 to 25 and 2 for 26 to 52,
                // giving D then Da with bells at pitch 1.02 and 1.14; from elapsed 53, showTicks
                // 67, the full text shows.
                if (lettersShown < word.length()) {

                    text = colorText(word.substring(0, lettersShown), showTicks);

                    if (lettersShown != currentLettersShown) {

                        currentLettersShown = lettersShown;

                        if (DayCountConfig.enableBellSound && lettersShown > 0) {

                            float pitch = 0.9f + lettersShown * 0.12f;

                            playBell(server, pitch);
                        }
                    }

                } else {

                    text = colorText(word + ": " + dayToShow, showTicks);

                    // The closing bell at 1.4 plays on the first full-text tick only; afterwards
                    // currentLettersShown equals the length.
                    if (currentLettersShown != word.length()) {

                        currentLettersShown = word.length();

                        if (DayCountConfig.enableBellSound) {
                            playBell(server, 1.4f);
                        }
                    }
                    // Reached once per display, 81 frames in; the full text is always showing by
                    // then, because getLettersShown returns the whole length once showTicks is 40
                    // or less.
                    if (showTicks == 39) {

                        if (DayCountConfig.enableXpSound) {
                            playXpSound(server);
                        }
                        if (DayCountConfig.enableSpecialEffects) {
                            if (customDay) {

                                if (DayCountConfig.customDaySound) {
                                    playConfiguredSound(server, DayCountConfig.customDaySoundType);
                                }
                                if (DayCountConfig.customDayParticles) {
                                    spawnConfiguredParticles(server, DayCountConfig.customDayParticleType);
                                }
                            }
                            if (roundDay) {
                                if (DayCountConfig.roundDaySound) {
                                    playConfiguredSound(server, DayCountConfig.roundDaySoundType);
                                }
                                if (DayCountConfig.roundDayParticles) {
                                    spawnConfiguredParticles(server, DayCountConfig.roundDayParticleType);
                                }
                            }
                        }
                    }

                    // Runs only in the full-text branch, at showTicks multiples of 5, including 0.
                    if (specialDay && showTicks % 5 == 0) {
                        spawnSmallParticles(server);
                    }
                }
            }

            for (class_3222 player :
                    server.method_3760().method_14571()) {
                player.method_7353(class_2561.method_43470(text), true);
            }
        }
    }
    private static String getDayWord() {

        // An empty word would leave nothing to reveal; getString returns an empty string for
        // dayWord = "".
        if (DayCountConfig.dayWord == null || DayCountConfig.dayWord.isEmpty()) {
            return "Day";
        }

        return DayCountConfig.dayWord;
    }

    /**
     * Spreads the reveal over the first 80 of the 120 ticks and returns the whole length from
     * ticksLeft 40 down. Example: length 5, ticksLeft 100 gives elapsed 20 and ceil(21 * 5 / 80) =
     * ceil(1.31) = 2.
     */
    private static int getLettersShown(int length, int ticksLeft) {

        if (length <= 0) {
            return 0;
        }

        int animationTicks = 80;

        int elapsed = 120 - ticksLeft;

        if (elapsed >= animationTicks) {
            return length;
        }

        // равномерно открываем буквы от 1 до length за animationTicks тиков
        int letters = (int)Math.ceil(
                ((double) (elapsed + 1) * length) / animationTicks
        );

        if (letters < 1) {
            letters = 1;
        }

        if (letters > length) {
            letters = length;
        }

        return letters;
    }

    private static boolean isCustomDay(long day) {

        for (Integer customSpecialDay : DayCountConfig.customSpecialDays) {

            // The Integer is unboxed and widened to long for ==; null entries are skipped.
            if (customSpecialDay != null && customSpecialDay == day) {
                return true;
            }
        }

        return false;
    }

    private static boolean isRoundDay(long day) {
        // Multiples of 100 above 200 only: 300 and 400 qualify, 100 and 200 do not, though both
        // are in the default custom list.
        return day > 200 && day % 100 == 0;
    }

    /**
     * Normal days get one § code before the whole text. Special days put one of seven codes before
     * each character, at index (i + tick / 2) % 7, so the pattern moves one code every two ticks;
     * at tick 10 the first character gets the sixth code.
     */
    private static String colorText(String text, int tick) {

        if (!specialDay) {
            return "§e" + text;
        }

        String[] colors = {
                "§c","§6","§e","§a","§b","§9","§d"
        };

        StringBuilder result = new StringBuilder();

        for (int i = 0; i < text.length(); i++) {

            String color = colors[(i + tick / 2) % colors.length];

            result.append(color)
                    .append(text.charAt(i));
        }

        return result.toString();
    }

    /**
     * Volume 0.8 with the caller's pitch: 0.9 plus 0.12 per revealed letter during the reveal, 1.4
     * for the full text.
     */
    private static void playBell(MinecraftServer server, float pitch) {

        for (class_3222 player :
                server.method_3760().method_14571()) {

            player.method_17356(
                    class_3417.field_14793.comp_349(),
                    class_3419.field_15248,
                    0.8f,
                    pitch
            );
        }
    }

    private static void playXpSound(MinecraftServer server) {

        for (class_3222 player :
                server.method_3760().method_14571()) {

            player.method_17356(
                    class_3417.field_14627,
                    class_3419.field_15248,
                    1f,
                    1f
            );
        }
    }

    private static void playConfiguredSound(MinecraftServer server, String soundType) {

        if (soundType == null) {
            soundType = "firework";
        }

        for (class_3222 player :
                server.method_3760().method_14571()) {

            // Names match regardless of case; null and unknown names fall through to the firework
            // sound.
            switch (soundType.toLowerCase()) {

                case "bell":
                    player.method_17356(
                            class_3417.field_14793.comp_349(),
                            class_3419.field_15248,
                            1f,
                            1.2f
                    );
                    break;

                case "levelup":
                    player.method_17356(
                            class_3417.field_14709,
                            class_3419.field_15248,
                            1f,
                            1f
                    );
                    break;

                case "dragon":
                    player.method_17356(
                            class_3417.field_14671,
                            class_3419.field_15248,
                            1f,
                            1f
                    );
                    break;

                case "totem":
                    player.method_17356(
                            class_3417.field_14931,
                            class_3419.field_15248,
                            1f,
                            1f
                    );
                    break;

                case "firework":
                default:
                    player.method_17356(
                            class_3417.field_14917,
                            class_3419.field_15248,
                            1f,
                            1.2f
                    );
                    break;
            }
        }
    }

    private static void spawnConfiguredParticles(MinecraftServer server, String particleType) {

        if (particleType == null) {
            particleType = "firework";
        }

        // Same fallback as playConfiguredSound: null or unknown names give the firework set, two
        // bursts per entry.
        switch (particleType.toLowerCase()) {

            case "happy":
                spawnHappyParticles(server);
                break;

            case "endrod":
                spawnEndRodParticles(server);
                break;

            case "portal":
                spawnPortalParticles(server);
                break;

            case "firework":
            default:
                spawnFireworkParticles(server);
                break;
        }
    }

    private static void spawnFireworkParticles(MinecraftServer server) {

        for (class_3222 player :
                server.method_3760().method_14571()) {

            var level = player.method_51469();

            level.method_65096(
                    class_2398.field_11248,
                    player.method_23317(),
                    player.method_23318() + 2,
                    player.method_23321(),
                    80,
                    1,
                    1,
                    1,
                    0.25
            );

            level.method_65096(
                    class_2398.field_11211,
                    player.method_23317(),
                    player.method_23318() + 1.5,
                    player.method_23321(),
                    40,
                    1,
                    0.8,
                    1,
                    0.1
            );
        }
    }

    private static void spawnHappyParticles(MinecraftServer server) {

        for (class_3222 player :
                server.method_3760().method_14571()) {

            var level = player.method_51469();

            level.method_65096(
                    class_2398.field_11211,
                    player.method_23317(),
                    player.method_23318() + 1.5,
                    player.method_23321(),
                    60,
                    1,
                    1,
                    1,
                    0.15
            );
        }
    }

    private static void spawnEndRodParticles(MinecraftServer server) {

        for (class_3222 player :
                server.method_3760().method_14571()) {

            var level = player.method_51469();

            level.method_65096(
                    class_2398.field_11207,
                    player.method_23317(),
                    player.method_23318() + 1.5,
                    player.method_23321(),
                    50,
                    1,
                    1,
                    1,
                    0.1
            );
        }
    }

    private static void spawnPortalParticles(MinecraftServer server) {

        for (class_3222 player :
                server.method_3760().method_14571()) {

            var level = player.method_51469();

            level.method_65096(
                    class_2398.field_11214,
                    player.method_23317(),
                    player.method_23318() + 1.5,
                    player.method_23321(),
                    80,
                    1,
                    1,
                    1,
                    0.3
            );
        }
    }

    /**
     * Eight particles with a small spread, repeated every fifth tick on special days, unlike the
     * one-off configured bursts.
     */
    private static void spawnSmallParticles(MinecraftServer server) {

        for (class_3222 player :
                server.method_3760().method_14571()) {

            var level = player.method_51469();

            level.method_65096(
                    class_2398.field_11207,
                    player.method_23317(),
                    player.method_23318() + 1.5,
                    player.method_23321(),
                    8,
                    0.5,
                    0.5,
                    0.5,
                    0.05
            );
        }
    }

    private static long getServerDay(MinecraftServer server) {
        // Days count from 1: method_8532 values 0 to 23999 are day 1 and 24000 starts day 2.
        return (server.method_30002().method_8532() / 24000L) + 1;
    }
}
