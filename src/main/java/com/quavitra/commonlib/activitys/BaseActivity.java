/*
 * Base AppCompatActivity whose showToast resolves a string resource and shows it as a short toast,
 * skipping empty text.
 */
package com.quavitra.commonlib.activitys;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    public final void showToast(int resId) {

        String text = getString(resId);
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
    }
}
