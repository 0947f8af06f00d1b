package app.settings;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quavitra.ads.utils.PreferenceUtils;
import com.quavitra.universalfloatingwindow.BaseActivity;
import com.quavitra.universalfloatingwindow.R;
import com.quavitra.universalfloatingwindow.fragments.HomeFragment;

import app.access.ImageAccess;
import app.ui.NegativeButtonListener;

/**
 * One click handler shared by several settings rows, selected by option. 0 is time format, 1 is
 * scroll duration, 2 and 3 are preset background and font, 4 picks a background image, and any
 * other value picks a font image.
 */
public final class OptionClickListener implements android.view.View.OnClickListener {
    public final int option;
    public final HomeFragment fragment;

    public OptionClickListener(HomeFragment fragment, int option) {
        this.option = option;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        switch (this.option) {
            case 1:
                HomeFragment fragment2 = this.fragment;
                Resources res = fragment2.getResources();
        
                String[] array = res.getStringArray(R.array.duration_gundong_array);
                int selected = 0;
                String sValue = PreferenceUtils.getPrefString(fragment2.getContext(), "config_duration_gundong", "3s");
                // Preselects the stored value in the list. If it matches no entry, for example an
                // old value no longer offered, index 0 is selected.
                for(int i = 0; i < array.length; i++) {
                    if(array[i].equals(sValue)) {
                        selected = i;
                        break;
                    }
                }
        
                MaterialAlertDialogBuilder builderGundong = new MaterialAlertDialogBuilder(fragment2.getContext());
                builderGundong.setTitle(R.string.please_choose);
                builderGundong.setSingleChoiceItems(array, selected, new ChoiceDialogClickListener(1, fragment2, array));
                builderGundong.setNegativeButton(R.string.cancel, new NegativeButtonListener(4));
                builderGundong.show();
                break;

            case 0:
                HomeFragment fragment3 = this.fragment;
                Resources res2 = fragment3.getResources();
        
                String[] array2 = res2.getStringArray(R.array.time_format_array);
                int selected2 = 0;
                // The lookup and fallback to index 0 work the same way as for the scroll duration
                // above.
                String sValue2 = PreferenceUtils.getPrefString(fragment3.getContext(), "config_time_format", "HH:mm:ss.S");
                for(int i = 0; i < array2.length; i++) {
                    if(array2[i].equals(sValue2)) {
                        selected2 = i;
                        break;
                    }
                }
        
                MaterialAlertDialogBuilder builder2 = new MaterialAlertDialogBuilder(fragment3.getContext());
                builder2.setTitle(R.string.please_choose);
                builder2.setSingleChoiceItems(array2, selected2, new ChoiceDialogClickListener(0, fragment3, array2));
                builder2.setNegativeButton(R.string.cancel, new NegativeButtonListener(3));
                builder2.show();
                break;

            case 2:
                HomeFragment fragment5 = this.fragment;
                // The preset key is read from the clicked view's tag, so every preset view needs a
                // non-null tag.
                fragment5.applyBackground(view.getTag().toString());
                Intent intent = new Intent("com.quavitra.universalfloatingwindow.services.FloatViewService.ACTION_REFRESH_FLOAT_WINDOW");
                LocalBroadcastManager.getInstance(fragment5.getActivity()).sendBroadcast(intent);
                break;

            case 3:
                HomeFragment fragment6 = this.fragment;
                fragment6.applyFont(view.getTag().toString());
                Intent intent2 = new Intent("com.quavitra.universalfloatingwindow.services.FloatViewService.ACTION_REFRESH_FLOAT_WINDOW");
                LocalBroadcastManager.getInstance(fragment6.getActivity()).sendBroadcast(intent2);
                break;

            case 4:
                HomeFragment fragment7 = this.fragment;
                BaseActivity act = (BaseActivity)fragment7.getActivity();
                // From API 33 the modern image access is checked, and below that the legacy one.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (ImageAccess.modern().check(fragment7.getContext(), true)) {
                        BaseActivity act1 = (BaseActivity)fragment7.getActivity();
                        // The callback is stored before the picker launches, so the result is
                        // routed to the background color flow.
                        act1.pendingCallback = new BgImagePickListener(fragment7, act1);
                        Intent mediaIntent1 = new Intent("android.intent.action.PICK");
                        mediaIntent1.setType("image/*");
                        act1.resultLauncher.launch(mediaIntent1);
                    } else {
                        // Without access, a confirmation dialog is shown instead of the picker.
                        act.showConfirmDialog(ImageAccess.modern());
                    }
                } else {
                    if (ImageAccess.legacy().check(fragment7.getContext(), true)) {
                        BaseActivity act1 = (BaseActivity)fragment7.getActivity();
                        act1.pendingCallback = new BgImagePickListener(fragment7, act1);
                        Intent mediaIntent1 = new Intent("android.intent.action.PICK");
                        mediaIntent1.setType("image/*");
                        act1.resultLauncher.launch(mediaIntent1);
                    } else {
                        act.showConfirmDialog(ImageAccess.legacy());
                    }
                }
                break;

            default:
                HomeFragment fragment8 = this.fragment;
                BaseActivity act2 = (BaseActivity)fragment8.getActivity();
                if (Build.VERSION.SDK_INT >= 33) {
                    if (ImageAccess.modern().check(fragment8.getContext(), true)) {
                        BaseActivity act3 = (BaseActivity)fragment8.getActivity();
                        // This branch is the same as option 4, except that the picked image feeds
                        // the font color flow.
                        act3.pendingCallback = new FontImagePickListener(fragment8, act3);
                        Intent mediaIntent2 = new Intent("android.intent.action.PICK");
                        mediaIntent2.setType("image/*");
                        act3.resultLauncher.launch(mediaIntent2);
                    } else {
                        act2.showConfirmDialog(ImageAccess.modern());
                    }
                } else {
                    if (ImageAccess.legacy().check(fragment8.getContext(), true)) {
                        BaseActivity act3 = (BaseActivity)fragment8.getActivity();
                        act3.pendingCallback = new FontImagePickListener(fragment8, act3);
                        Intent mediaIntent2 = new Intent("android.intent.action.PICK");
                        mediaIntent2.setType("image/*");
                        act3.resultLauncher.launch(mediaIntent2);
                    } else {
                        act2.showConfirmDialog(ImageAccess.legacy());
                    }
                }
                break;
        }
    }
}
