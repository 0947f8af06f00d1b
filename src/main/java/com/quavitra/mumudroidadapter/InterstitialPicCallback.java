package com.quavitra.mumudroidadapter;

import com.quavitra.ads.utils.Log;

import h.b0_2;

import java.io.File;

/**
 * Download callback for the interstitial picture; the downloaded File is stored on the
 * interstitial before onLoad fires.
 */
public final class InterstitialPicCallback implements w.e_2
{
    public final InterstitialCallback holder;

    public InterstitialPicCallback(InterstitialCallback holder)
    {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(b0_2 e, Object o, x.e_2 target, boolean b) {
        Log.e("Interstitial onLoadFailed: " + ((e != null) ? e.getMessage() : ""));
        if(holder.listener != null)
            holder.listener.onFailure(400,"Interstitial pic onLoadFailed");
        // Returning false leaves the request's default failure handling in place after notifying
        // the listener.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, x.e_2 target, f.a_2 dataSource, boolean isFirstResource) {
        // The request is built for File.class, so the resource is cast to File.
        File resObj = (File) resource;
        holder.interstitial.picFile = resObj;
        if(holder.listener != null)
            holder.listener.onLoad();
        return false;
    }
}
