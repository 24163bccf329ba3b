package net.minecraft;

/**
 * Stand-in for Minecraft's text component (intermediary class_2561): plain text only, with the
 * "§" color codes kept as written.
 */
public final class class_2561 {

    final String string;

    private class_2561(String string) {

        this.string = string;
    }

    /**
     * Makes a text of a plain string.
     */
    public static class_2561 method_43470(String string) {

        return new class_2561(string);
    }
}
