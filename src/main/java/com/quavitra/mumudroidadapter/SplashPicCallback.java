package com.quavitra.mumudroidadapter;

import com.quavitra.ads.utils.Log;

import h.b0_2;

import java.io.File;

/**
 * Download callback for the splash picture; hands the file to SplashRenderer on the UI thread.
 */
public final class SplashPicCallback implements w.e_2
{
    public final SplashAdCallback splash;

    public final String clickUrl;

    public final String adId;

    public final int showTip;


    public SplashPicCallback(SplashAdCallback splash,int showTip,String clickUrl,String adId)
    {
        this.splash = splash;
        this.showTip = showTip;
        this.clickUrl = clickUrl;
        this.adId = adId;
    }

    @Override
    public boolean onLoadFailed(b0_2 e, Object o, x.e_2 target, boolean b) {
        Log.e("Splash pic onLoadFailed: " + ((e != null) ? e.getMessage() : ""));
        if(splash.listener != null)
            splash.listener.onFailure(400,"Splash pic onLoadFailed");
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, x.e_2 target, f.a_2 dataSource, boolean isFirstResource) {
        File resObj = (File) resource;


        // A null or missing file is treated as a load failure rather than rendered.
        if(resObj != null && resObj.exists()){
            //主线程刷UI
            splash.activity.runOnUiThread(new SplashRenderer(this,resObj));
        }
        else{
            Log.e("Splash resource is null");
            if(splash.listener != null)
                splash.listener.onFailure(400,"Splash resource is null");
        }
        // Returning false keeps the request's default handling after this callback.
        return false;
    }
}
