/*
 * Inflates the preference screen from R.xml.settings and attaches a click or change listener to
 * each known key. Most lookups are null-checked, so a key missing from the XML is skipped.
 * font_setting is the exception: the XML must define it. Link-style entries share one listener
 * class and are told apart by an index from 0 to 3.
 */
package com.quavitra.universalfloatingwindow.fragments;

import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.quavitra.ads.utils.PreferenceUtils;
import com.quavitra.universalfloatingwindow.App;
import com.quavitra.universalfloatingwindow.R;

import appinfo.AppInfo;

import app.settings.FloatRefreshListener;
import app.settings.IcpLinkClickListener;
import app.settings.LinkPreferenceClickListener;
import app.settings.NotificationPermissionListener;
import app.settings.XiaomiSummaryClickListener;

public class SettingsFragment extends PreferenceFragmentCompat {

    public int counter = 0;

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings, rootKey);

        SwitchPreference holdOnNotify = findPreference("hold_on_notify");
        if (holdOnNotify != null) {
            // The listener receives both the fragment and the switch, so it can act on this
            // preference when its value is about to change.
            holdOnNotify.setOnPreferenceChangeListener(new NotificationPermissionListener(this, holdOnNotify));
        }

        ListPreference fontPreference = findPreference("font_setting");
        // The summary starts from the stored value, read through the App instance as context, and
        // falls back to "Default"; there is no null check, so this key must exist.
        fontPreference.setSummary(PreferenceUtils.getPrefString(App.instance, "font_setting", "Default"));
        fontPreference.setOnPreferenceChangeListener(new FloatRefreshListener(fontPreference));

        // 分享应用
        Preference sharePreference = findPreference("share_app");
        if (sharePreference != null) {
            // Index 0 here; feedback, privacy policy and developer website use 1, 2 and 3 with the
            // same listener class.
            sharePreference.setOnPreferenceClickListener(new LinkPreferenceClickListener(this, 0));
        }

        // 意见反馈
        Preference feedbackPreference = findPreference("feedback");
        if (feedbackPreference != null) {
            feedbackPreference.setOnPreferenceClickListener(new LinkPreferenceClickListener(this, 1));
        }

        Preference privacyPreference = findPreference("privacy_policy");
        if (null != privacyPreference) {
            privacyPreference.setOnPreferenceClickListener(new LinkPreferenceClickListener(this, 2));
        }

        Preference devWebPreference = findPreference("developer_website");
        if (null != devWebPreference) {
            devWebPreference.setOnPreferenceClickListener(new LinkPreferenceClickListener(this, 3));
        }

        // 应用版本
        Preference versionPreference = findPreference("app_version");
        if (null != versionPreference) {
            // The summary shows the version string computed at screen creation rather than a value
            // from the XML.
            versionPreference.setSummary(AppInfo.getVersion(getActivity()));

            versionPreference.setOnPreferenceClickListener(new XiaomiSummaryClickListener(this, versionPreference));
        }

        // 备案号
        Preference beianPreference = findPreference("app_beian");
        if (beianPreference != null) {
            // Forces the entry visible whatever the XML declares.
            beianPreference.setVisible(true);

            beianPreference.setOnPreferenceClickListener(new IcpLinkClickListener(this));
        }
    }
}
