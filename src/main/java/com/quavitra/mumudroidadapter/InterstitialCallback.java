/*
 * Receives the interstitial ad response and takes its first ad. It picks the material whose
 * width-to-height ratio is closest to square and has Glide download that image to a file. The
 * download result goes to InterstitialPicCallback, which reads this object's listener and
 * interstitial. Every failure before that point is reported to the listener instead: an empty row
 * list, a missing picture URL or any exception.
 */
package com.quavitra.mumudroidadapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quavitra.ads.listeners.InterstitialListener;
import com.quavitra.ads.utils.Log;
import com.quavitra.mumudroidadapter.api.Callback;
import com.quavitra.mumudroidadapter.models.AdMaterial;
import com.quavitra.mumudroidadapter.models.AdResp;
import com.quavitra.mumudroidadapter.models.BaseResp;

import java.io.File;

public final class InterstitialCallback implements Callback
{
    public final Interstitial interstitial;

    public final InterstitialListener listener;

    public final Context context;


    public InterstitialCallback(Interstitial interstitial,InterstitialListener listener,Context context)
    {
        this.interstitial = interstitial;
        this.listener = listener;
        this.context = context;
    }



    @Override
    public void onResponse(BaseResp baseResp)
    {
        try{
            AdResp resp = (AdResp)baseResp;
            if(resp.rows != null && !resp.rows.isEmpty()){
                // Only the first row is used, and it is stored on the shared Interstitial before
                // the image loads.
                interstitial.ad = resp.rows.get(0);

                String url = null;

                AdMaterial okMaterial = null;

                if(interstitial.ad.materials != null && !interstitial.ad.materials.isEmpty()){
                    float minRatioDiff = Float.MAX_VALUE;

                    for(AdMaterial ma : interstitial.ad.materials){
                        // The first material is the fallback, so a list in which every height is
                        // zero or negative still yields a URL.
                        if(okMaterial == null)
                            okMaterial = ma;

                        if(ma.height > 0){
                            // Example: a 600x500 material gives 1.2 and a diff of 0.2, which beats
                            // a 1000x500 one at 2.0 with a diff of 1.0. On equal diffs the earlier
                            // material wins because the test is strict.
                            float wh = (float)ma.width * 1.0f / (float)ma.height;

                            float ratioDiff = Math.abs(wh - 1.0f);

                            if(ratioDiff < minRatioDiff){
                                minRatioDiff = ratioDiff;

                                okMaterial = ma;
                            }
                        }
                    }
                }

                if(okMaterial != null)
                    url = okMaterial.url;

                if(!TextUtils.isEmpty(url)){
                    //先把图片下载到文件
                    RequestBuilder<File> request = Glide.with(context).downloadOnly()
                            .load(url)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                            .listener(new InterstitialPicCallback(this));
                    // preload starts the download without a view target, so the outcome arrives
                    // only through InterstitialPicCallback.
                    request.preload();
                }
                else{
                    Log.e("Interstitial onResponse pic is null");

                    if(listener != null)
                        listener.onFailure(400,"Interstitial onResponse pic is null");
                }
            }
            else{
                if(listener != null){
                    listener.onFailure(400,"ad rows empty");
                }
            }
        }
        catch (Exception e){
            Log.e("Banner onResponse: " + e.getMessage());

            // A failed cast or a null field lands here as a 500 carrying only the exception's
            // simple class name.
            if(listener != null)
                listener.onFailure(500,"Exception: " + e.getClass().getSimpleName());
        }
    }

    @Override
    public void onError(String failResp)
    {
        Log.e("Banner onError: " + failResp);

        if(listener != null)
            listener.onFailure(400,failResp);
    }
}
