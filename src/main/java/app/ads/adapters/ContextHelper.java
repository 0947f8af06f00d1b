package app.ads.adapters;

import android.content.Context;

/**
 * Holds a context for the kinds of TaggedWrapper that need one.
 */
public final class ContextHelper {
    public final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }
}
