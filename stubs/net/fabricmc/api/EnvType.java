package net.fabricmc.api;

/**
 * Stand-in for Fabric Loader's side of the game that a class belongs to.
 */
public enum EnvType {
    /**
     * Fabric Loader's EnvType also has SERVER; this one does not.
     */
    CLIENT
}
