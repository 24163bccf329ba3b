/*
 * Declares a client-only Fabric initializer whose onInitializeClient body is empty.
 */
package net.meldazo.ml.epho;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class DayCountModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {

    }
}
