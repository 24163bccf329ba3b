package net.minecraft;

import java.util.List;
import java.util.Locale;

/**
 * Stand-in for Minecraft's server world: a time of day in ticks, and particle bursts that reach
 * the players near them.
 */
public final class World {

    private final List<class_3222> players;
    private long timeOfDay;

    public World(List<class_3222> players) {

        this.players = players;
    }

    /**
     * The time of day in ticks; it is not wrapped, so day N runs from (N-1)*24000 to N*24000-1.
     */
    public long method_8532() {

        return timeOfDay;
    }

    public void setTimeOfDay(long timeOfDay) {

        this.timeOfDay = timeOfDay;
    }

    /**
     * Moves the time of day on by one tick.
     */
    public void tick() {

        timeOfDay++;
    }

    /**
     * Spawns count particles around x, y, z, spread by dx, dy, dz; every player within 32 blocks
     * across of that spot receives the burst.
     */
    public void method_65096(Particle particle, double x, double y, double z, int count,
                             double dx, double dy, double dz, double speed) {

        String burst = String.format(Locale.ROOT, "particles: %s x%d at %.1f %.1f %.1f",
                particle.name(), count, x, y, z);

        for (class_3222 player : players) {
            // This stub checks a square in x and z and ignores y, while Minecraft uses a 32-block
            // sphere.
            if (Math.abs(player.method_23317() - x) <= 32 && Math.abs(player.method_23321() - z) <= 32) {
                player.received.add(burst);
            }
        }
    }
}
