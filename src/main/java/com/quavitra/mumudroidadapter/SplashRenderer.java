/*
 * Builds and shows the splash view on the UI thread. It inflates the splash layout, finds its
 * parts by tag, wires the skip and click listeners, starts the countdown, loads the downloaded
 * picture and swaps the view into the container. The listener's onShow and the display report
 * follow only after the view is added, and any exception along the way becomes a 400 failure
 * instead.
 */
package com.quavitra.mumudroidadapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavitra.ads.models.ReportType;
import com.quavitra.ads.utils.Log;

import java.io.File;

public final class SplashRenderer implements Runnable
{
    public final SplashPicCallback splashHolder;

    public final File picFile;


    public SplashRenderer(SplashPicCallback splashHolder,File picFile)
    {
        this.splashHolder = splashHolder;
        this.picFile = picFile;
    }

    @Override
    public void run()
    {
        try{
            // Inflating with attachToRoot false takes layout params from the container but leaves
            // the adding to the explicit addView below.
            View rootView = LayoutInflater.from(splashHolder.splash.context).inflate(R.layout.layout_quavitra_splash, splashHolder.splash.container,false);

            ImageView picView = rootView.findViewWithTag("adpic");

            TextView clickView = rootView.findViewWithTag("adclick");

            if(splashHolder.showTip == 0){
                TextView adTipView = rootView.findViewWithTag("adtip");
                adTipView.setVisibility(View.INVISIBLE);
            }
            else{
                // With the tip shown, the layout's own text stays unless the ad supplies a
                // non-empty ad_tip.
                if(!TextUtils.isEmpty(splashHolder.splash.splash.ad.ad_tip)){
                    TextView adTipView = rootView.findViewWithTag("adtip");
                    adTipView.setText(splashHolder.splash.splash.ad.ad_tip);
                }
            }


            // The skip label is stored on Splash because SplashCountdown and both click listeners
            // update it.
            splashHolder.splash.splash.skipText = rootView.findViewWithTag("close");
            splashHolder.splash.splash.skipText.setOnClickListener(new SkipClickListener(this));

            // The first tick comes after 500 ms, and SplashCountdown then reposts itself every
            // second.
            splashHolder.splash.splash.handler.postDelayed(splashHolder.splash.splash.countdownRunnable,500L);//倒计时

            //显示广告图片，直接展示下载好的文件
            Glide.with(splashHolder.splash.context).asDrawable()
                    .load(picFile)
                    .into(picView);

            // A click URL of "#" counts as none, so the click area is removed from the layout.
            if(TextUtils.isEmpty(splashHolder.clickUrl) || splashHolder.clickUrl.equals("#"))
                clickView.setVisibility(View.GONE);   //没有url时，不显示点击区域
            else
                clickView.setOnClickListener(new AdClickListener(this));

            splashHolder.splash.container.removeAllViews();
            splashHolder.splash.container.addView(rootView);

            //回调：曝光
            if(splashHolder.splash.listener != null)
                splashHolder.splash.listener.onShow();

            //展示上报
            splashHolder.splash.splash.api.report(splashHolder.splash.context,splashHolder.splash.adSrc,splashHolder.adId,ReportType.display,null);
        }
        catch (Exception e){
            Log.e("Splash UI展示异常：" + e.getMessage());

            if(splashHolder.splash.listener != null)
                splashHolder.splash.listener.onFailure(400,"Splash UI展示异常");
        }
    }
}
