package net.fabricmc.loader.api;

import java.nio.file.Path;

/**
 * Stand-in for Fabric Loader's FabricLoader: only the config folder that mods read.
 */
public final class FabricLoader {

    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {

        return INSTANCE;
    }

    /**
     * The folder config under the directory that the game runs in; it may not exist yet.
     */
    public Path getConfigDir() {

        return Path.of("config").toAbsolutePath();
    }
}
