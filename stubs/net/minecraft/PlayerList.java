package net.minecraft;

import java.util.List;

/**
 * Stand-in for Minecraft's list of the players online on a server.
 */
public final class PlayerList {

    private final List<class_3222> players;

    public PlayerList(List<class_3222> players) {

        this.players = players;
    }

    /**
     * The players online now.
     */
    public List<class_3222> method_14571() {

        return players;
    }
}
