package net.meldazo.ml.epho;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

/**
 * Main entry point: reads the settings once at start and runs the day counter on every server
 * tick.
 */
public class DayCountMod implements ModInitializer {
    @Override
    public void onInitialize() {

        // Settings load before the tick listener is registered, so the very first tick already
        // sees them.
        DayCountConfig.load();
        ServerTickEvents.END_SERVER_TICK.register(DayCountEvents::tick);
    }
}
