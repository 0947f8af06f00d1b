/*
 * Shows only the content view for the selected tab and records its position in
 * "config_tab_position". FloatToggleClickListener reads that value to decide which input to save
 * and which tab index to pass to the service.
 */
package app.settings;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;
import com.quavitra.ads.utils.PreferenceUtils;
import com.quavitra.universalfloatingwindow.fragments.HomeFragment;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final HomeFragment fragment;
    public final FrameLayout container;

    public TabSelectedListener(HomeFragment fragment, FrameLayout container) {
        this.fragment = fragment;
        this.container = container;
    }

    /**
     * Reselecting a tab leaves the views and the stored position as they are.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int activeTabIndex = tab.getPosition();
        int count = container.getChildCount();
        // Child order must match tab order: tab 1 shows child 1 and hides the rest, and a position
        // past the last child hides them all.
        for (int j = 0; j < count; j++) {
            if (activeTabIndex == j) {
                container.getChildAt(j).setVisibility(View.VISIBLE);
            } else {
                container.getChildAt(j).setVisibility(View.GONE);
            }
        }
        PreferenceUtils.setPrefInt(fragment.getContext(), "config_tab_position", activeTabIndex);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
