/*
 * Splash screen that waits briefly, then either moves on or tries to show a splash ad. Without a
 * network, or when App.shouldShowAd is false, it queues only timeoutRunnable after two seconds.
 * Otherwise it queues an ad task after one second and timeoutRunnable after ten seconds as a cap
 * on ad loading. onDestroy releases the splash ad and clears every queued task.
 */
package com.quavitra.universalfloatingwindow;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.quavitra.ads.core.managers.SplashManager;

import app.settings.SplashTask;

public class SplashActivity extends AppCompatActivity {
    
    public ViewGroup adContainer;
    public SplashManager splashManager;
    /**
     * The no-argument Handler binds to the looper of the creating thread, which is the main thread
     * for an activity field.
     */
    public final Handler handler = new Handler();
    /**
     * A single instance, queued on both paths; onDestroy removes it with the ad task.
     */
    public final SplashTask timeoutRunnable = new SplashTask(this, 1);
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Context context = this.getApplicationContext();
        // Starts true, so missing active network info or a failed lookup still counts as online;
        // only a network that reports unavailable skips the ad.
        boolean isNetwork = true;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                isNetwork = activeNetworkInfo.isAvailable();
            }
        } catch (Exception exception) {
            Log.d("NetworkUtil", "isNetworkConnected: " + exception.getMessage());
        }
        if (!isNetwork || !App.instance.shouldShowAd()) {
            handler.postDelayed(timeoutRunnable, 2000);
            return;
        }

        // 延迟显示广告
        handler.postDelayed(new SplashTask(this, 0), 1000);

        // 设置超时，防止广告加载时间过长
        handler.postDelayed(timeoutRunnable, 10000);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (splashManager != null) {
            splashManager.destroySplash();
        }
        // A null token removes all queued callbacks and messages, so neither SplashTask runs after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 忽略返回键和Home键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) return true;
        return super.onKeyDown(keyCode, event);
    }
}
