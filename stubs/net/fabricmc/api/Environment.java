package net.fabricmc.api;

/**
 * Stand-in for Fabric Loader's marker of a class that only one side of the game loads; the
 * launcher here loads every class on its one side.
 */
public @interface Environment {

    EnvType value();
}
