/*
 * A click listener tied to one FloatTextService: any click starts SplashActivity in a new task
 * from that service, whatever the view or kind.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.quavitra.universalfloatingwindow.SplashActivity;
import com.quavitra.universalfloatingwindow.services.FloatTextService;

/**
 * 1: a tap on the floating window opens the app.
 */
public final class ClickListener implements View.OnClickListener {
    public final FloatTextService service;
    public final int kind;

    public ClickListener(FloatTextService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A Service is not an Activity context, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        service.startActivity(new Intent(service, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
