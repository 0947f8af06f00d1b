package crashcore;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The crash component's shared state: the application context and what is registered with it.
 */
public final class CrashGlobals {
    public static Context context;
    public static final Registry registry = new Registry();

    private CrashGlobals() {
    }

    public static final class Registry {
        public CrashFilter filter;
        public final CopyOnWriteArrayList<CrashListener> listeners = new CopyOnWriteArrayList<>();
    }
}
