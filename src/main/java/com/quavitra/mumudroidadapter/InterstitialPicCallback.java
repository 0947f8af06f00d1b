/*
 * Receives the result of the interstitial image download and passes it on. A failure goes to the
 * listener as a 400, and success stores the downloaded file on the Interstitial before calling
 * onLoad.
 */
package com.quavitra.mumudroidadapter;

import com.quavitra.ads.utils.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public final class InterstitialPicCallback implements RequestListener<File>
{
    public final InterstitialCallback holder;

    public InterstitialPicCallback(InterstitialCallback holder)
    {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object o, Target<File> target, boolean b) {
        Log.e("Interstitial onLoadFailed: " + ((e != null) ? e.getMessage() : ""));
        if(holder.listener != null)
            holder.listener.onFailure(400,"Interstitial pic onLoadFailed");
        // Returning false in both methods lets Glide continue its normal handling of the target.
        return false;
    }

    @Override
    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        File resObj = (File) resource;
        // The file is set before onLoad so the listener can use it as soon as it is told.
        holder.interstitial.file = resObj;
        if(holder.listener != null)
            holder.listener.onLoad();
        return false;
    }
}
