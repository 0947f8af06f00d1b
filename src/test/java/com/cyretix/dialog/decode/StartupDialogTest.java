/*
 * Robolectric tests for the dialog that MainActivity shows on startup. Helpers find the showing
 * AlertDialog and walk its view tree for buttons and the switch. Preference file and key names are
 * decoded with StringDecoder from the ENCODED_STRINGS table, read by reflection from activity. One
 * test stores the don't-show flag and checks that a second launch shows no dialog. The other opens
 * the link from the first button, then closes a fresh dialog with Back.
 */
package com.cyretix.dialog.decode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;

import com.quavitra.universalfloatingwindow.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartupDialogTest {

    static AlertDialog startupDialog() {
        // Returns the first showing AlertDialog in recorded order, or null; the first test relies
        // on null to prove no dialog came up.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /**
     * Searches depth-first with parents before children, so matches keep the view tree's order;
     * they are added to the list passed in.
     */
    static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    static List<Button> buttons(AlertDialog dialog) {
        List<Button> buttons = find(dialog.getWindow().getDecorView(), Button.class, new ArrayList<>());
        // Switch is itself a Button, so it is removed, and hidden buttons are dropped. Index 0 and
        // 1 are then the two visible dialog buttons in tree order.
        buttons.removeIf(b -> b instanceof Switch || b.getVisibility() != View.VISIBLE);
        return buttons;
    }

    /** The flag's preferences under the table slices that the switch writes and onMsg reads (50, 63). */
    static SharedPreferences prefs(Context context, int name) throws Exception {
        return context.getSharedPreferences(StringDecoder.decode(table(), name, 13, 0), Context.MODE_PRIVATE);
    }

    static String key(int key) throws Exception {
        return StringDecoder.decode(table(), key, 11, 0);
    }

    static short[] table() throws Exception {
        // setAccessible lets the static field be read whatever its access, so the names come from
        // the app's own table.
        java.lang.reflect.Field field = activity.class.getDeclaredField("ENCODED_STRINGS");
        field.setAccessible(true);
        return (short[]) field.get(null);
    }

    @Test
    public void switchStoresTheFlagAndAStoredFlagKeepsTheDialogAway() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = startupDialog();
        Switch dontShow = find(dialog.getWindow().getDecorView(), Switch.class, new ArrayList<>()).get(0);
        dontShow.setChecked(true);
        buttons(dialog).get(1).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // With a default of true, only a stored false passes; a missing key fails.
        assertFalse(prefs(main, 50).getBoolean(key(63), true));

        // Clearing the recorded dialogs makes startupDialog look only at what the second launch
        // shows.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(startupDialog());
    }

    @Test
    public void leftButtonOpensTheWebsiteAndBackCloses() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = startupDialog();
        buttons(dialog).get(0).performClick();
        ShadowLooper.idleMainLooper();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertTrue(link.getDataString().startsWith("https://"));
        assertFalse(dialog.isShowing());

        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog again = startupDialog();
        // dispatchKeyEvent returns true when the dialog handled Back.
        assertTrue(again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        ShadowLooper.idleMainLooper();
        assertFalse(again.isShowing());
        assertEquals(0, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog && d.isShowing()).count());
    }
}
