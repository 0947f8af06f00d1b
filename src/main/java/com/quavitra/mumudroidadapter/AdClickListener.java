/*
 * Handles a tap on the splash ad's click area. It opens the ad's click URL in a viewing activity,
 * optionally limited to one package, then notifies the splash listener, reports the click and
 * stops the countdown. The launch and the follow-up steps sit in separate try blocks, so a failed
 * launch still lets the callback and the click report run.
 */
package com.quavitra.mumudroidadapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.quavitra.ads.models.ReportType;
import com.quavitra.ads.utils.Log;

public final class AdClickListener implements View.OnClickListener
{
    public final SplashRenderer holder;

    public AdClickListener(SplashRenderer holder)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        //跳转
        try{
            Uri uri = Uri.parse(holder.splashHolder.clickUrl);

            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            // When the ad names a package, the intent is bound to it so only that app handles the
            // URL; a null or empty value leaves the choice to the system.
            if(!TextUtils.isEmpty(holder.splashHolder.splash.splash.ad.open_url_by_package)){
                it.setPackage(holder.splashHolder.splash.splash.ad.open_url_by_package);
            }

            // NEW_TASK is needed because startActivity is called on a plain Context, which may not
            // be an Activity.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            holder.splashHolder.splash.context.startActivity(it);
        }
        catch (Exception e){
            Log.e("广告跳转异常:" + e.getMessage());
        }


        try{
            //点击回调
            if(holder.splashHolder.splash.listener != null)
                holder.splashHolder.splash.listener.onClick();

            //点击上报
            holder.splashHolder.splash.splash.api.report(holder.splashHolder.splash.context,holder.splashHolder.splash.adSrc,holder.splashHolder.splash.splash.ad, ReportType.click,null);

            //倒计时RUNNABLE
            holder.splashHolder.splash.splash.handler.removeCallbacks(holder.splashHolder.splash.splash.countdownRunnable);

            // With the countdown runnable removed just above, no further tick runs, and this puts
            // back the plain skip text without the seconds that SplashCountdown appends.
            holder.splashHolder.splash.splash.skipText.setText(holder.splashHolder.splash.activity.getString(R.string.quavitra_skip));

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
