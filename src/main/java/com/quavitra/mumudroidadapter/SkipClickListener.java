/*
 * Handles a tap on the splash skip label. It tells the listener the splash is closed, stops the
 * countdown runnable and clears the seconds from the label. It also sets the counter back to 6, so
 * a later splash starts a full count.
 */
package com.quavitra.mumudroidadapter;

import android.view.View;

import com.quavitra.ads.utils.Log;

public final class SkipClickListener implements View.OnClickListener
{
    public final SplashRenderer holder;

    public SkipClickListener(SplashRenderer holder)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        try{
            //回调：关闭
            if(holder.splashHolder.splash.listener != null)
                holder.splashHolder.splash.listener.onClose();

            //倒计时RUNNABLE
            holder.splashHolder.splash.splash.handler.removeCallbacks(holder.splashHolder.splash.splash.countdownRunnable);

            holder.splashHolder.splash.splash.skipText.setText(R.string.quavitra_skip);

            holder.splashHolder.splash.splash.countdown = 6;
        }
        catch (Exception e){
            Log.e("点击跳过广告异常：" + e.getMessage());
        }
    }
}
