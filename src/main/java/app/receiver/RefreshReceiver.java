/*
 * A BroadcastReceiver bound to one FloatTextService: onReceive ignores the intent and its action
 * and always makes that service call applyPreferences, so which broadcasts arrive depends only on
 * how it is registered.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quavitra.universalfloatingwindow.services.FloatTextService;

/**
 * 1: on ACTION_REFRESH_FLOAT_WINDOW the floating window applies the preferences again.
 */
public final class RefreshReceiver extends BroadcastReceiver {
    public final FloatTextService service;
    public final int kind;

    public RefreshReceiver(FloatTextService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.applyPreferences();
    }
}
