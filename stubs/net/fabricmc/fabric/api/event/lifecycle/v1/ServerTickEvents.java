package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Fabric API's server tick events: only the one at the end of each tick.
 */
public final class ServerTickEvents {

    public static final Event END_SERVER_TICK = new Event();

    /**
     * Called with the server at the end of each of its ticks.
     */
    public interface EndTick {

        void onEndTick(MinecraftServer server);
    }

    /**
     * The listeners of one event, called in the order they were registered.
     */
    public static final class Event {

        private final List<EndTick> listeners = new ArrayList<>();

        public void register(EndTick listener) {

            listeners.add(listener);
        }

        /**
         * Called by the stand-in server at the end of each tick.
         */
        public void invoke(MinecraftServer server) {

            for (EndTick listener : listeners) {
                listener.onEndTick(server);
            }
        }
    }
}
