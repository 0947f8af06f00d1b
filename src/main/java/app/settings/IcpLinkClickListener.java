/*
 * Opens a fixed web page in a browser from the hosting activity when the preference is clicked,
 * and returns true to mark the click as handled.
 */
package app.settings;

import androidx.preference.Preference;

import com.quavitra.universalfloatingwindow.fragments.SettingsFragment;

import web.Browser;

public final class IcpLinkClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment settingsFragment;

    public IcpLinkClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Browser.open(settingsFragment.getActivity(), "https://beian.miit.gov.cn/");
        return true;
    }
}
