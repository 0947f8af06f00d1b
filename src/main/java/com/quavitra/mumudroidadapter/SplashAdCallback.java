/*
 * Receives the splash ad response, takes its first ad and picks the material whose width-to-height
 * ratio is closest to the screen's. Glide downloads that image to a file, and SplashPicCallback
 * then hands the file to SplashRenderer on the UI thread. Those later stages read the activity,
 * context, container, listener, ad source and Splash held here. Empty rows, a missing picture URL
 * or any exception end in a listener failure instead of a download.
 */
package com.quavitra.mumudroidadapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quavitra.ads.listeners.SplashListener;
import com.quavitra.ads.models.AdSrc;
import com.quavitra.ads.utils.DisplayUtils;
import com.quavitra.ads.utils.Log;
import com.quavitra.mumudroidadapter.api.Callback;
import com.quavitra.mumudroidadapter.models.AdMaterial;
import com.quavitra.mumudroidadapter.models.AdResp;
import com.quavitra.mumudroidadapter.models.BaseResp;

import java.io.File;

public final class SplashAdCallback implements Callback
{
    public final AdSrc adSrc;

    public final Splash splash;

    public final Activity activity;

    public final SplashListener listener;

    public final Context context;

    public final ViewGroup container;


    public SplashAdCallback(Splash splash,AdSrc adSrc,Activity activity,SplashListener listener,Context context,ViewGroup container)
    {
        this.splash = splash;
        this.adSrc = adSrc;
        this.activity = activity;
        this.listener = listener;
        this.context = context;
        this.container = container;
    }


    @Override
    public void onResponse(BaseResp baseResp)
    {
        try{
            AdResp resp = (AdResp)baseResp;
            if(resp.rows != null && resp.rows.size() > 0){
                splash.ad = resp.rows.get(0);

                String adId = splash.ad.id;

                String clickUrl = splash.ad.url;
                // showAdTip defaults to 1 when the ad source lacks it; SplashRenderer hides the ad
                // tip only when the value is 0.
                int showTip = adSrc.getInt("showAdTip",1);

                AdMaterial okMat = null;

                if(splash.ad.materials != null && splash.ad.materials.size() > 0){
                    int w = DisplayUtils.getScreenWidthPixels(activity);
                    int h = DisplayUtils.getScreenHeightPixels(activity);
                    // A zero height is raised to 1 so the screen ratio never divides by zero.
                    if(h == 0)
                        h = 1;
                    float screenWh = (float)w * 1.0f / (float)h;
                    float minDiff = Float.MAX_VALUE;
                    for(AdMaterial mat : splash.ad.materials){
                        // The first material is kept as a fallback when no material has a positive
                        // height.
                        if(okMat == null)
                            okMat = mat;

                        if(mat.height > 0){
                            float wh = (float)mat.width * 1.0f / (float)mat.height;
                            // Example: on a 1080x1920 screen the target is 0.5625. A 720x1280
                            // material matches with a diff of 0, while a 1080x1080 one scores
                            // 0.4375, so the 720x1280 material is chosen.
                            float diff = Math.abs(wh - screenWh);
                            if(diff < minDiff){
                                okMat =mat ;
                                minDiff = diff;
                            }
                        }
                    }
                }


                String picUrl = null;
                // picUrl stays null when there are no materials, which leads to the failure branch
                // below.
                if(okMat != null)
                    picUrl = okMat.url;

                if(!TextUtils.isEmpty(picUrl)){
                    //先把图片下载到文件
                    // Downloads the picture to a File; adId, clickUrl and showTip are carried to
                    // the renderer through SplashPicCallback.
                    RequestBuilder<File> request = Glide.with(context).downloadOnly()
                            .load(picUrl)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                            .listener(new SplashPicCallback(this,showTip,clickUrl,adId));
                    request.preload();
                }
                else{
                    Log.e("Splash onResponse pic is null");

                    if(listener != null)
                        listener.onFailure(400,"Splash onResponse pic is null");
                }
            }
            else{
                if(listener != null)
                    listener.onFailure(400,"ad rows empty");
            }

        }
        catch (Exception e){
            Log.e("Banner onResponse: " + e.getMessage());
            // A failed cast or any null field that ends up here is reported as a 500 with only the
            // exception's class name.
            if(listener != null)
                listener.onFailure(500,"Exception: "+e.getClass().getSimpleName());
        }
    }

    @Override
    public void onError(String failResp)
    {
        Log.e("Splash onError: " + failResp);

        if(listener != null)
            listener.onFailure(400,failResp);
    }
}
