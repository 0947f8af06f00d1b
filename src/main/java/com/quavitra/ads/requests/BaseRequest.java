/*
 * Holds a unit id and callback and starts a server query whose reply messages arrive on handler,
 * where BaseRequestHandler routes them to callback.
 */
package com.quavitra.ads.requests;

import android.os.Handler;

import com.quavitra.ads.api.ServerApi;
import com.quavitra.ads.requests.callbacks.RequestCallback;

public class BaseRequest {
    public String unitId = null;
    public RequestCallback callback;

    /**
     * Built without a Looper argument, so it binds to the constructing thread's Looper, and that
     * thread must have one.
     */
    public final Handler handler = new Handler(new BaseRequestHandler(this));

    public BaseRequest request() {
        ServerApi.query(handler, unitId);
        return this;
    }

    public String getUnitid() {
        return unitId;
    }

    public BaseRequest setUnitid(String unitId) {
        this.unitId = unitId;
        return this;
    }

    public BaseRequest setCallback(RequestCallback callback) {
        this.callback = callback;
        return this;
    }
}
