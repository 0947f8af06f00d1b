/*
 * Dispatches clicks from several dialogs, with the branch set by the type given at construction.
 * The choice-list types store the tapped string, show it in the matching text view on the owning
 * fragment and broadcast a refresh. The agreement type records consent. The default type reorders
 * a request's items and starts it.
 */
package app.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quavitra.ads.utils.PreferenceUtils;
import com.quavitra.universalfloatingwindow.App;
import com.quavitra.universalfloatingwindow.BaseActivity;
import com.quavitra.universalfloatingwindow.R;
import com.quavitra.universalfloatingwindow.fragments.HomeFragment;

import java.util.ArrayList;

import app.ads.adapters.TaggedWrapper;
import app.model.RequestItem;
import app.request.RequestBuilder;
import helper.ActivityHelper;

/**
 * Dialog click handler with meaning set by type. For 0 and 1, owner is a HomeFragment and data is
 * the choice array. The one-argument form gives 3 (the agreement's yes) or 4 (only closes). For any
 * other type, owner is a BaseActivity and data is a RequestItem.
 */
public final class ChoiceDialogClickListener implements DialogInterface.OnClickListener, ActivityHelper {
    /**
     * Chooses the branch in onClick. Values 0, 1, 3 and 4 have their own cases, and every other
     * value, 2 included, takes the default.
     */
    public final int type;
    public final Object owner;
    public final Object data;

    public ChoiceDialogClickListener(int type, Object owner, Object data) {
        this.type = type;
        this.owner = owner;
        this.data = data;
    }

    public ChoiceDialogClickListener(int choice) {
        // Maps choice 0 to type 3 and any other value to 4. Owner and data stay null, and those
        // two cases never read them.
        this(choice == 0 ? 3 : 4, null, null);
    }

    @Override
    public Activity getActivity() {
        // Casts owner, so the result is an Activity only for the default type, whose owner is a
        // BaseActivity.
        return (Activity) owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                // Dismissing first closes the single-choice list as soon as an item is tapped,
                // since such a list does not close on a tap by itself.
                dialog.dismiss();
                // which is the tapped item's position, so it indexes the same array the list was
                // built from; for example, tapping the third item reads data[2].
                String timeFormat = ((String[])this.data)[which];
                HomeFragment fragment = (HomeFragment)this.owner;
                PreferenceUtils.setPrefString(fragment.getContext(), "config_time_format", timeFormat);
                ((TextView)fragment.getView().findViewById(R.id.time_format_select_text_view)).setText(timeFormat);
                LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(new Intent("com.quavitra.universalfloatingwindow.services.FloatViewService.ACTION_REFRESH_FLOAT_WINDOW"));
                break;

            case 1:
                dialog.dismiss();
                String duration = ((String[])this.data)[which];
                HomeFragment durationFragment = (HomeFragment)this.owner;
                PreferenceUtils.setPrefString(durationFragment.getContext(), "config_duration_gundong", duration);
                ((TextView)durationFragment.getView().findViewById(R.id.duration_gundong_select_text_view)).setText(duration);
                LocalBroadcastManager.getInstance(durationFragment.getActivity()).sendBroadcast(new Intent("com.quavitra.universalfloatingwindow.services.FloatViewService.ACTION_REFRESH_FLOAT_WINDOW"));
                break;

            case 3:
                dialog.dismiss();
                // Stored through the application instance, so this case needs no owner.
                PreferenceUtils.setPrefBoolean(App.instance, "isAgreed", true);
                break;

            case 4:
                dialog.dismiss();
                break;

            default:
                dialog.dismiss();
                BaseActivity baseActivity = (BaseActivity)this.owner;
                RequestBuilder request = new RequestBuilder(baseActivity);
                RequestItem item = (RequestItem)this.data;
                // Move the chosen item to the end of the list
                ArrayList items = (ArrayList) request.items;
                // remove drops the first equal entry, and if the item is absent the list is left
                // as it was; add then appends it either way.
                items.remove(item);
                items.add(item);
                request.start(new TaggedWrapper(this, 21));
                break;
        }
    }
}
