/*
 * Handles toolbar menu clicks: settings selects the settings item on the bottom navigation bar,
 * rate runs MainActivityAction kind 1 directly, and other items return false so they fall through
 * to other handlers.
 */
package app.settings;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quavitra.universalfloatingwindow.MainActivity;
import com.quavitra.universalfloatingwindow.R;

/**
 * The toolbar's menu: settings switches to the settings tab, rate opens the store page.
 */
public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final MainActivity activity;

    public ToolbarMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Selecting on the bar fires its item listener, which swaps the fragments and keeps the
        // highlight in step.
        if (item.getItemId() == R.id.action_settings) {
            ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_settings);
            return true;
        }
        if (item.getItemId() == R.id.action_rate) {
            new MainActivityAction(activity, 1).run();
            return true;
        }
        return false;
    }
}
