/*
 * Reads the day-display settings from day_count.toml in the Fabric config directory into public
 * static fields that DayCountEvents reads directly. load first writes the built-in default text if
 * the file is absent. It then resolves each key through getRawValue, which getBoolean, getString
 * and getIntList wrap with their own parsing and fallback. A key missing from the file gets the
 * same value as its field initializer, and a failed read leaves every field unchanged.
 */
package net.meldazo.ml.epho;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public class DayCountConfig {

    public static boolean enableAnimation = true;
    public static boolean enableBellSound = true;
    public static boolean enableXpSound = true;
    public static boolean enableSpecialEffects = true;
    public static String dayWord = "Day";
    /**
     * load replaces this with a fresh mutable list; DayCountEvents.isCustomDay scans it once per
     * new day.
     */
    public static List<Integer> customSpecialDays = new ArrayList<>();
    public static boolean customDaySound = true;
    public static boolean customDayParticles = true;
    public static String customDaySoundType = "totem";
    public static String customDayParticleType = "firework";
    public static boolean roundDaySound = true;
    public static boolean roundDayParticles = true;
    public static String roundDaySoundType = "firework";
    public static String roundDayParticleType = "firework";

    public static void load() {
        Path path = FabricLoader.getInstance()
                .getConfigDir()
                .resolve("day_count.toml");

        if (!Files.exists(path)) {
            try {
                // createDirectories covers a first run where the config directory does not exist
                // yet; the write happens only when no file exists, so edits survive restarts.
                Files.createDirectories(path.getParent());
                // writeString and readAllLines both use UTF-8, so the non-ASCII example words in
                // the default text read back intact.
                Files.writeString(path, getDefaultConfigText());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {

            // This is the only call in the block that can throw IOException, so on failure no
            // field below is assigned.
            List<String> lines = Files.readAllLines(path);

            enableAnimation = getBoolean(lines, "enableAnimation", true);
            enableBellSound = getBoolean(lines, "enableBellSound", true);
            enableXpSound = getBoolean(lines, "enableXpSound", true);
            enableSpecialEffects = getBoolean(lines, "enableSpecialEffects", true);
            dayWord = getString(lines, "dayWord", "Day");

            // Longer words are cut to their first 16 chars, the limit stated in the default file;
            // Anniversary Day Count becomes Anniversary Day followed by a space.
            if (dayWord.length() > 16) {
                dayWord = dayWord.substring(0, 16);
            }

            customSpecialDays = getIntList(lines, "customSpecialDays", List.of(1, 10, 42, 50, 67, 100, 150, 200, 1161));

            customDaySound = getBoolean(lines, "customDaySound", true);
            customDayParticles = getBoolean(lines, "customDayParticles", true);
            customDaySoundType = getString(lines, "customDaySoundType", "totem");
            customDayParticleType = getString(lines, "customDayParticleType", "firework");

            roundDaySound = getBoolean(lines, "roundDaySound", true);
            roundDayParticles = getBoolean(lines, "roundDayParticles", true);
            roundDaySoundType = getString(lines, "roundDaySoundType", "firework");
            roundDayParticleType = getString(lines, "roundDayParticleType", "firework");

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static boolean getBoolean(List<String> lines, String key, boolean defaultValue) {

        String value = getRawValue(lines, key);

        if (value == null) {
            return defaultValue;
        }

        // A present key is true only for the text true in any letter case; TRUE gives true, while
        // yes or 1 gives false rather than the default.
        return value.equalsIgnoreCase("true");
    }

    private static String getString(List<String> lines, String key, String defaultValue) {

        String value = getRawValue(lines, key);

        if (value == null) {
            return defaultValue;
        }

        value = value.trim();

        // Strips one pair of surrounding double quotes, so dayWord = "Day" yields Day and an
        // unquoted value is kept; an empty pair yields an empty string, which
        // DayCountEvents.getDayWord turns back into Day.
        if (value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }

        return value;
    }

    /**
     * Parses a bracketed, comma-separated int list, skipping pieces that fail to parse, so [1, x,
     * 5] gives [1, 5]. The default is copied into a new ArrayList because the List.of value passed
     * in cannot be modified.
     */
    private static List<Integer> getIntList(List<String> lines, String key, List<Integer> defaultValue) {

        String value = getRawValue(lines, key);

        if (value == null) {
            return new ArrayList<>(defaultValue);
        }

        List<Integer> result = new ArrayList<>();

        value = value.replace("[", "").replace("]", "");

        String[] parts = value.split(",");

        for (String part : parts) {
            try {
                result.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException ignored) {}
        }

        // If nothing parses, as with [] or [a, b], the key is treated as missing and the default
        // days return.
        return result.isEmpty() ? new ArrayList<>(defaultValue) : result;
    }

    /**
     * Returns the trimmed text after the first = on the first non-comment line whose trimmed key
     * equals key exactly, case included, or null if none does. Limit 2 keeps later = signs in the
     * value; lines without =, such as TOML section headers, are skipped.
     */
    private static String getRawValue(List<String> lines, String key) {
        for (String line : lines) {

            String clean = line.trim();

            if (clean.startsWith("#") || !clean.contains("=")) {
                continue;
            }

            String[] split = clean.split("=", 2);

            if (split[0].trim().equals(key)) {
                return split[1].trim();
            }
        }

        return null;
    }

    /**
     * Its values match the field initializers and load's fallbacks, so a fresh file and a missing
     * key behave alike. The listed sound and particle names are the cases DayCountEvents switches
     * on; any other name falls back to firework.
     */
    private static String getDefaultConfigText() {

        return """
                # ==================================================
                # Day Count Events Config
                # ==================================================

                # Enable/disable global features
                enableAnimation = true
                enableBellSound = true
                enableXpSound = true
                enableSpecialEffects = true

                # ==================================================
                # Day Word
                # ==================================================

                # Word displayed before the number
                # Max length: 16 characters
                #
                # Examples:
                # "Day"
                # "Days"
                # "День"
                # "Дней"
                # "Zi"
                #
                dayWord = "Day"

                # ==================================================
                # Custom Special Days
                # ==================================================

                # Add any special numbers here
                # These numbers will use custom sounds and particles
                #
                customSpecialDays = [1, 10, 42, 50, 67, 100, 150, 200, 1161]

                # ==================================================
                # Custom Day Settings
                # ==================================================

                customDaySound = true
                customDayParticles = true
                customDaySoundType = "totem"
                customDayParticleType = "firework"

                # ==================================================
                # Default Round Day Settings
                # ==================================================

                # Used for:
                # 300, 400, 500, 600...
                #
                roundDaySound = true
                roundDayParticles = true
                roundDaySoundType = "firework"
                roundDayParticleType = "firework"

                # ==================================================
                # Available Sounds
                # ==================================================

                # firework
                # bell
                # levelup
                # dragon
                # totem

                # ==================================================
                # Available Particles
                # ==================================================

                # firework
                # happy
                # endrod
                # portal
                """;
    }
}
