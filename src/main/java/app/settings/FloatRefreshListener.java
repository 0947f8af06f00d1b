/*
 * Reacts to a font list change by showing the chosen value as the list's summary, storing it as
 * the app-wide font name and clearing the shared typeface, then sending an in-process broadcast
 * asking the floating window to refresh.
 */
package app.settings;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.quavitra.universalfloatingwindow.App;

public final class FloatRefreshListener implements Preference.OnPreferenceChangeListener {
    public final ListPreference listPreference;

    public FloatRefreshListener(ListPreference listPreference) {
        this.listPreference = listPreference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        listPreference.setSummary(newValue.toString());
        App app = App.instance;
        app.fontName = newValue.toString();  // 设置字体
        // Cleared so a typeface held for the previous font does not stay paired with the new font
        // name.
        app.typeface = null;

        // 发送本地广播，通知刷新悬浮窗
        Intent intent = new Intent("com.quavitra.universalfloatingwindow.services.FloatViewService.ACTION_REFRESH_FLOAT_WINDOW");
        LocalBroadcastManager.getInstance(App.instance).sendBroadcast(intent);
        // Returning true lets the preference save the new value.
        return true;
    }
}
