/*
 * Opens one of four web destinations when a settings preference is tapped; the index given at
 * construction chooses which one.
 */
package app.settings;

import androidx.preference.Preference;

import com.quavitra.universalfloatingwindow.fragments.SettingsFragment;

import app.web.LinkOpener;

public final class LinkPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final int index;
    public final SettingsFragment fragment;

    public LinkPreferenceClickListener(SettingsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (index) {
            case 0:
                // Index 0 goes through the download-link opener, and every other index uses the
                // plain web page opener.
                LinkOpener.openDownloadLink(fragment.getActivity(), "https://www.appvendor.example/appdownload?id=10454&channel=xiaomi");
                break;
            case 1:
                LinkOpener.openWebPage(fragment.getActivity(), "https://www.appvendor.example/feedback/10454.html?showmode=simple");
                break;
            case 2:
                LinkOpener.openWebPage(fragment.getActivity(), "https://www.appvendor.example/topic_detail/0632.html?showmode=simple");
                break;
            // Any index other than 0, 1 or 2 lands here, so an unexpected index still opens a
            // page.
            default:
                LinkOpener.openWebPage(fragment.getActivity(), "https://www.appvendor.example/home.html");
                break;
        }

        // Returning true reports to the preference framework that the click was handled.
        return true;
    }
}
