/*
 * Builds one intent from the index and starts it from the fragment, returning true so the click
 * counts as handled. The share case wraps a plain-text send in a chooser titled with the clicked
 * preference's title.
 */
package settings;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.quavitra.commonlib.activitys.BaseSettingsActivity;

/**
 * The library settings screen's links: 0 shares the app's link, 1 feedback, 2 privacy policy,
 * 3 developer website; each URL comes from the activity.
 */
public final class PreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final int index;
    public final PreferenceFragmentCompat fragment;
    public final BaseSettingsActivity activity;

    public PreferenceClickListener(int index, PreferenceFragmentCompat fragment, BaseSettingsActivity activity) {
        this.index = index;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent intent;
        switch (index) {
            case 0:
                intent = Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, activity.getShareUrl()), preference.getTitle());
                break;
            case 1:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getFeedbackUrl()));
                break;
            case 2:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getPrivacyPolicyUrl()));
                break;
            // The default case takes index 3 and any other value, so an unexpected index still
            // opens the developer website.
            default:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getDeveloperWebsiteUrl()));
                break;
        }
        fragment.startActivity(intent);
        return true;
    }
}
