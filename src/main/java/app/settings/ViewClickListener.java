package app.settings;

import android.view.View;

import com.quavitra.universalfloatingwindow.MainActivity;

import app.web.LinkOpener;

/**
 * 0: a tap on the agreement text opens the privacy policy it links to.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ViewClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        LinkOpener.openWebPage(activity, "https://www.appvendor.example/topic_detail/0632.html?showmode=simple");
    }
}
