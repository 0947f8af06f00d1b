/*
 * Abstract settings screen: onCreate places a SettingsFragment over the activity's content view,
 * and that fragment inflates the preference hierarchy, reveals the youth-mode entry when the host
 * says so, attaches a PreferenceClickListener to four entries and shows the app version.
 * Subclasses supply the youth-mode flag and the developer, feedback, privacy-policy and share
 * URLs.
 */
package com.quavitra.commonlib.activitys;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import settings.PreferenceClickListener;
import utils.AppVersionUtil;

public abstract class BaseSettingsActivity extends BaseActivity {
    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // 设置页偏好项 XML 资源
            setPreferencesFromResource(2132082689, rootKey);

            // getActivity() can be null if the fragment is not attached, which is why the
            // youth-mode check tests for null first.
            BaseSettingsActivity baseSettingsActivity = (BaseSettingsActivity) getActivity();

            // Visibility is only switched on here; otherwise the entry keeps whatever visibility
            // the preference XML declares.
            if (baseSettingsActivity != null && baseSettingsActivity.isYouthModeEnabled()) {
                Preference youthModePreference = findPreference("isYouthMode");
                if (youthModePreference != null) {
                    youthModePreference.setVisible(true);
                }
            }

            Preference shareAppPreference = findPreference("share_app");
            if (shareAppPreference != null) {
               // The first argument tells the shared listener class which action this is: 0 share,
               // 1 feedback, 2 privacy policy, 3 developer website.
               shareAppPreference.setOnPreferenceClickListener(new PreferenceClickListener(0, this, baseSettingsActivity));
            }

            Preference feedbackPreference = findPreference("feedback");
            if (feedbackPreference != null) {
                feedbackPreference.setOnPreferenceClickListener(new PreferenceClickListener(1, this, baseSettingsActivity));
            }

            Preference privacyPolicyPreference = findPreference("privacy_policy");
            if (privacyPolicyPreference != null) {
                privacyPolicyPreference.setOnPreferenceClickListener(new PreferenceClickListener(2, this, baseSettingsActivity));
            }

            Preference developerWebsitePreference = findPreference("developer_website");
            if (developerWebsitePreference != null) {
                developerWebsitePreference.setOnPreferenceClickListener(new PreferenceClickListener(3, this, baseSettingsActivity));
            }

            Preference appVersionPreference = findPreference("app_version");
            if (appVersionPreference != null) {
                appVersionPreference.setSummary(AppVersionUtil.getVersionName(getActivity()));
            }
        }
    }

    public abstract String getDeveloperWebsiteUrl();

    public abstract String getFeedbackUrl();

    public abstract String getPrivacyPolicyUrl();

    public abstract String getShareUrl();

    public abstract boolean isYouthModeEnabled();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Replacing into android.R.id.content lets the fragment fill the window's root content
        // area without a layout; onCreate is final, so subclasses cannot skip this step.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
    }
}
