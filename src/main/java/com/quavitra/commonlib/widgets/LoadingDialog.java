/*
 * AlertDialog that sets a fixed layout resource on creation; it can be dismissed with the back key
 * but not by touching outside it.
 */
package com.quavitra.commonlib.widgets;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

public class LoadingDialog extends AlertDialog {

    protected LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // 加载框布局资源
        setContentView(2131492900);

        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }
}
