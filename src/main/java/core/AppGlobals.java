package core;

import android.content.Context;

/**
 * Process-wide objects: the application context and the holder of the id provider.
 */
public final class AppGlobals {
    public static Context context;
    public static final Holder holder = new Holder();

    private AppGlobals() {
    }

    public static final class Holder {
        public Object provider;
    }
}
