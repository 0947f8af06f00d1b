/*
 * A BannerListener that only logs: show, click and close write fixed info lines, and a failure
 * writes an error line with its code and message.
 */
package callbacks;

import com.quavitra.ads.listeners.BannerListener;
import com.quavitra.ads.utils.Log;

/**
 * The Home screen's banner listener (28): it only logs what the banner does.
 */
public final class BannerCallback implements BannerListener {
    public final int kind;

    public BannerCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onShow() {
        Log.i("banner shown");
    }

    @Override
    public void onClick() {
        Log.i("banner clicked");
    }

    @Override
    public void onClose() {
        Log.i("banner closed");
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // Code 3 with message "no fill" logs "banner failed 3, no fill".
        Log.e("banner failed " + errorCode + ", " + errorMsg);
    }
}
