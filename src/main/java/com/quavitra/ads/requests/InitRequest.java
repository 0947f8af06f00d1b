package com.quavitra.ads.requests;

import android.os.Handler;

import com.quavitra.ads.api.ServerApi;
import com.quavitra.ads.requests.callbacks.InitRequestCallback;

/**
 * Uses initHandler and initCallback. The inherited handler and callback get nothing from init.
 */
public class InitRequest extends BaseRequest {
    public InitRequestCallback initCallback;

    public final Handler initHandler = new Handler(new InitRequestHandler(this));

    @Override
    public InitRequest request() {
        ServerApi.init(initHandler);
        return this;
    }

    public InitRequest setInitRequestCallback(InitRequestCallback callback) {
        this.initCallback = callback;
        return this;
    }
}
