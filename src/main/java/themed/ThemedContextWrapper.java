package themed;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * A context with a theme; 0 keeps the base context's theme.
 */
public final class ThemedContextWrapper extends ContextThemeWrapper {
    public ThemedContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
    }
}
