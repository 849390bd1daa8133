package com.galnelin.help;

/**
 * Turns push messages (FCM) on and off for the app.
 */
public class FCMHandler {
    private static boolean enabled;

    public static void enableFCM() {
        enabled = true;
    }

    public static void disableFCM() {
        enabled = false;
    }
}
