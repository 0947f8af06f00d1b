/*
 * Counts clicks on a preference through the fragment's counter, which lasts across clicks, and
 * from the seventh click on rewrites the stored preference's summary to the app version plus a
 * tag, so version 2.1 gives "2.1 [xiaomi]".
 */
package app.settings;

import androidx.preference.Preference;

import com.quavitra.universalfloatingwindow.fragments.SettingsFragment;

import appinfo.AppInfo;

public final class XiaomiSummaryClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment settingsFragment;
    public final Preference preference;

    public XiaomiSummaryClickListener(SettingsFragment settingsFragment, Preference preference) {
        this.settingsFragment = settingsFragment;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (++settingsFragment.counter >= 7) {
            String summary = String.format("%s [xiaomi]", AppInfo.getVersion(settingsFragment.getActivity()));
            this.preference.setSummary(summary);
        }

        // Returning false leaves the click to the preference's default handling.
        return false;
    }
}
