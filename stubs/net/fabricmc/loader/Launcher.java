package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for the host, Fabric Loader starting a single-player game: it starts the mod named by
 * fabric.mod.json, then runs the stand-in server and prints what each player receives.
 * Arguments: first day, number of days, then the players' names.
 */
public final class Launcher {

    /**
     * Creates each main entrypoint and calls onInitialize(), then each client one and
     * onInitializeClient(); runs 24000 ticks for each day asked, from the start of the first day.
     * An action-bar line is printed only when it differs from that player's previous one.
     */
    public static void main(String[] args) throws Exception {

        if (args.length < 3) {
            System.err.println("usage: FIRST_DAY DAYS PLAYER [PLAYER...]");
            System.exit(2);
        }

        long firstDay = Long.parseLong(args[0]);
        long days = Long.parseLong(args[1]);

        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(
                Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        // A missing "client" list gives null here and fails, whereas Fabric Loader treats it as
        // empty.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }

        MinecraftServer server = new MinecraftServer(Arrays.copyOfRange(args, 2, args.length));
        // A tick moves the time on before the mod runs, so the first tick is the first day's start.
        server.method_30002().setTimeOfDay((firstDay - 1) * 24000L - 1);
        Map<class_3222, String> lastActionBar = new HashMap<>();

        for (long tick = 0; tick < days * 24000L; tick++) {
            server.tick();
            long time = server.method_30002().method_8532();

            for (class_3222 player : server.method_3760().method_14571()) {
                for (String line : player.received()) {
                    if (line.startsWith("action bar: ") && line.equals(lastActionBar.put(player, line))) {
                        continue;
                    }
                    System.out.printf("day %d, tick %5d, %s: %s%n",
                            time / 24000L + 1, time % 24000L, player.name(), line);
                }
                player.received().clear();
            }
        }
    }

    private static Object create(JsonElement className) throws Exception {

        // Only plain class names are taken; Fabric Loader also accepts object entries and member
        // references.
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }
}
