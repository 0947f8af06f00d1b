/*
 * Looks up the tab's fragment by tag, "settings" for nav_settings and "home" for every other item,
 * hides activity.currentFragment, shows the found one and records it as current.
 */
package app.settings;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationBarView;
import com.quavitra.universalfloatingwindow.MainActivity;
import com.quavitra.universalfloatingwindow.R;

/**
 * Shows the fragment of the chosen tab and hides the one shown before; both stay added.
 */
public final class BottomNavListener implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;

    public BottomNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment target = activity.fragmentManager.findFragmentByTag(item.getItemId() == R.id.nav_settings ? "settings" : "home");
        // A missing fragment returns false, so the bar keeps its old selection; reselecting the
        // current tab returns true with no transaction.
        if (target == null || target == activity.currentFragment) {
            return target != null;
        }
        activity.fragmentManager.beginTransaction().hide(activity.currentFragment).show(target).commit();
        activity.currentFragment = target;
        return true;
    }
}
