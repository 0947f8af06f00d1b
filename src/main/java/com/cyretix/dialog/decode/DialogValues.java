/*
 * Holds fixed texts, colours and sizes for the start-up dialog as static methods that each return
 * a constant. There is no state, so any call order works. Callers must turn the dp and sp numbers
 * into pixels themselves.
 */
package com.cyretix.dialog.decode;

/**
 * The start-up dialog's look and texts: colours as parseColor strings, sizes in dp, text sizes in
 * sp.
 */
final class DialogValues {
    /**
     * The private constructor keeps the class from being instantiated, since every member is
     * static.
     */
    private DialogValues() {
    }

    /**
     * The texts are returned as literals, so the dialog shows them the same on every locale.
     */
    static String titleText() { return "Welcome"; }
    static String subtitleText() { return "Universal Floating Window"; }
    static String messageText() { return "Show the time, a text or a marquee in a window over other apps."; }
    static String switchLabelText() { return "Don't show again"; }
    static String leftButtonText() { return "Website"; }
    static String rightButtonText() { return "OK"; }
    /**
     * The left button's link target, returned as a literal string; nothing here checks that it
     * parses as a URI.
     */
    static String linkUrl() { return "https://www.appvendor.example/home.html"; }

    /**
     * Every colour has eight hex digits after the hash, so parseColor reads them as alpha then
     * red, green and blue. The leading FF means fully opaque; a six-digit value would also parse,
     * as opaque.
     */
    static String backgroundStartColor() { return "#FFFFFFFF"; }
    static String backgroundEndColor() { return "#FFE3F2FD"; }
    static String titleStartColor() { return "#FF1E88E5"; }
    static String titleEndColor() { return "#FF1565C0"; }
    static String titleTextColor() { return "#FF0D47A1"; }
    static String titleTextBackgroundColor() { return "#FFFFFFFF"; }
    static String subtitleTextColor() { return "#FFFFFFFF"; }
    static String messageStartColor() { return "#FFFFFFFF"; }
    static String messageEndColor() { return "#FFF5F5F5"; }
    static String messageTextColor() { return "#FF212121"; }
    static String strokeColor() { return "#FF90CAF9"; }
    static String dividerColor() { return "#FFFFFFFF"; }
    static String iconBorderColor() { return "#FFFFFFFF"; }
    static String switchRowColor() { return "#FFEEEEEE"; }
    static String switchLabelColor() { return "#FF424242"; }
    static String trackCheckedColor() { return "#FF90CAF9"; }
    static String trackUncheckedColor() { return "#FFBDBDBD"; }
    static String thumbCheckedColor() { return "#FF1E88E5"; }
    static String thumbUncheckedColor() { return "#FF757575"; }
    static String buttonStartColor() { return "#FF1E88E5"; }
    static String buttonEndColor() { return "#FF1565C0"; }
    static String buttonTextColor() { return "#FFFFFFFF"; }

    /**
     * Sizes are in dp and must be scaled by the screen density. For example, dialogPadding's 16 dp
     * is 32 pixels at density 2.0, and 24 pixels at density 1.5.
     */
    static int dialogPadding() { return 16; }
    static int messagePadding() { return 12; }
    static int switchRowPadding() { return 8; }
    static int titlePadding() { return 8; }
    static int titleMargin() { return 4; }
    static int cornerRadius() { return 12; }
    static int buttonCornerRadius() { return 20; }
    static int switchCornerRadius() { return 10; }
    static int strokeWidth() { return 1; }
    static int dividerWidth() { return 1; }
    static int iconSize() { return 40; }
    static int iconBorderWidth() { return 2; }

    /**
     * Text sizes are floats in sp, so they also follow the user's font-scale setting as well as
     * the screen density.
     */
    static float titleTextSize() { return 18; }
    static float subtitleTextSize() { return 12; }
    static float messageTextSize() { return 15; }
    static float switchLabelTextSize() { return 14; }
    static float buttonTextSize() { return 15; }

    /**
     * The title's icon, a PNG in Base64.
     */
    static String iconBase64() {
        // Callers must Base64-decode this text before decoding the image. Any edit must keep it
        // valid Base64 of a whole image file, or the image decoding has nothing to draw.
        return "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAAGUlEQVR42mOQ63j6nxLMMGrAqAGjBgwXAwAhWYofQ+I2fAAAAABJRU5ErkJggg==";
    }
}
