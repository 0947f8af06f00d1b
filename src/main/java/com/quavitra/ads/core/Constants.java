package com.quavitra.ads.core;

/**
 * Settings of the ads library, set by GAD.
 */
public class Constants {
    /**
     * Development mode: logs are written only while it is on.
     */
    public static boolean isDev = false;
    /**
     * The app's distribution channel, given to GAD.preInit.
     */
    public static String channel = "";
}
