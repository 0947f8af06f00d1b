/*
 * Receives the splash image download and carries the ad id, click URL and tip flag from the
 * response to the renderer. A downloaded file that exists is shown by running SplashRenderer on
 * the activity's UI thread, since Glide may call back off it. A load failure or a missing file
 * becomes a 400 failure for the listener.
 */
package com.quavitra.mumudroidadapter;

import com.quavitra.ads.utils.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public final class SplashPicCallback implements RequestListener<File>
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
    public boolean onLoadFailed(GlideException e, Object o, Target<File> target, boolean b) {
        Log.e("Splash pic onLoadFailed: " + ((e != null) ? e.getMessage() : ""));
        if(splash.listener != null)
            splash.listener.onFailure(400,"Splash pic onLoadFailed");
        return false;
    }

    @Override
    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        File resObj = (File) resource;


        // A null or non-existent file is treated like a failed load rather than passed to the
        // renderer.
        if(resObj != null && resObj.exists()){
            //主线程刷UI
            splash.activity.runOnUiThread(new SplashRenderer(this,resObj));
        }
        else{
            Log.e("Splash resource is null");
            if(splash.listener != null)
                splash.listener.onFailure(400,"Splash resource is null");
        }
        // Both methods return false so Glide keeps its default handling.
        return false;
    }
}
