package app.settings;

import com.quavitra.admobadapter.utils.AdvertisingIdUtil;
import com.quavitra.ads.utils.PreferenceUtils;
import com.quavitra.universalfloatingwindow.App;

/**
 * Stores the advertising id as "key_oaid", where App's init callback reads it.
 */
public final class AdvertisingIdCallback implements AdvertisingIdUtil.Callback {
    public final App app;

    public AdvertisingIdCallback(App app) {
        this.app = app;
    }

    @Override
    public void onResult(String id) {
        if (id != null) {
            PreferenceUtils.setPrefString(app, "key_oaid", id);
        }
    }
}
