/*
 * Keeps process-wide debug and verbose switches, both false until setFlags assigns them together.
 * Callers read them through the getters or the public fields.
 */
package com.dalnotra.easyuse.util;

public class DebugFlags {

    public static boolean debugMode;

    public static void setFlags(boolean debug, boolean verbose) {
        debugMode = debug;
        verboseMode = verbose;
    }

    public static boolean verboseMode;

    public static boolean isVerboseMode() {
        return verboseMode;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

}
