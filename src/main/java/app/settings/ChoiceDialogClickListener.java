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
    public final int type;
    public final Object owner;
    public final Object data;

    public ChoiceDialogClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.owner = obj;
        this.data = obj2;
    }

    public ChoiceDialogClickListener(int i) {
        this(i == 0 ? 3 : 4, null, null);
    }

    @Override
    public Activity getActivity() {
        return (Activity) owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                dialog.dismiss();
                String[] array = (String[])this.data;
                // which indexes the same array that was passed to setSingleChoiceItems, so it
                // stays in range.
                String s = array[which];
                HomeFragment fragment = (HomeFragment)this.owner;
                PreferenceUtils.setPrefString(fragment.getContext(), "config_time_format", s);
                ((TextView)fragment.getView().findViewById(R.id.time_format_select_text_view)).setText(s);
                Intent intent = new Intent("com.quavitra.universalfloatingwindow.services.FloatViewService.ACTION_REFRESH_FLOAT_WINDOW");
                LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(intent);
                break;

            case 1:
                dialog.dismiss();
                String[] array2 = (String[])this.data;
                String s2 = array2[which];
                HomeFragment fragment2 = (HomeFragment)this.owner;
                PreferenceUtils.setPrefString(fragment2.getContext(), "config_duration_gundong", s2);
                ((TextView)fragment2.getView().findViewById(R.id.duration_gundong_select_text_view)).setText(s2);
                Intent intent2 = new Intent("com.quavitra.universalfloatingwindow.services.FloatViewService.ACTION_REFRESH_FLOAT_WINDOW");
                LocalBroadcastManager.getInstance(fragment2.getActivity()).sendBroadcast(intent2);
                break;

            case 3:
                dialog.dismiss();
                PreferenceUtils.setPrefBoolean(App.instance, "isAgreed", true);
                break;

            case 4:
                dialog.dismiss();
                break;

            default:
                dialog.dismiss();
                BaseActivity baseActivity = (BaseActivity)this.owner;
                RequestBuilder sharedPreferencesUtil = new RequestBuilder(baseActivity);
                RequestItem albumItem = (RequestItem)this.data;
                // Move the chosen item to the end of the list
                ArrayList albums = (ArrayList) sharedPreferencesUtil.items;
                albums.remove(albumItem);
                albums.add(albumItem);
                sharedPreferencesUtil.start(new TaggedWrapper(this, 21));
                break;
        }
    }
}
