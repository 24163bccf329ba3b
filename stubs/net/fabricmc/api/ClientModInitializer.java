package net.fabricmc.api;

/**
 * Stand-in for Fabric Loader's client entrypoint type: the host calls onInitializeClient() once
 * at start, after the main entrypoints, on a game that has a client.
 */
public interface ClientModInitializer {

    void onInitializeClient();
}
