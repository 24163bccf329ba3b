package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.PlayerList;
import net.minecraft.World;
import net.minecraft.class_3222;

/**
 * Stand-in for Minecraft's server: one world, and the players named at its start, all online in
 * that world and standing 100 blocks apart along x.
 */
public class MinecraftServer {

    private final World world;
    private final PlayerList playerList;

    public MinecraftServer(String... playerNames) {

        List<class_3222> players = new ArrayList<>();
        world = new World(players);

        for (String name : playerNames) {
            players.add(new class_3222(name, world, 100 * players.size()));
        }

        playerList = new PlayerList(players);
    }

    /**
     * The server's one world.
     */
    public World method_30002() {

        return world;
    }

    /**
     * The holder of the players online.
     */
    public PlayerList method_3760() {

        return playerList;
    }

    /**
     * Runs one tick: the world's time moves on by one, then every END_SERVER_TICK listener runs.
     */
    public void tick() {

        world.tick();
        ServerTickEvents.END_SERVER_TICK.invoke(this);
    }
}
