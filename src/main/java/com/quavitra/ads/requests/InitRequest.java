package com.quavitra.ads.requests;

import android.os.Handler;

import com.quavitra.ads.api.ServerApi;
import com.quavitra.ads.requests.callbacks.InitRequestCallback;

/**
 * Uses handler2 and initCallback. The inherited handler and callback get nothing from init.
 */
public class InitRequest extends BaseRequest {
    public InitRequestCallback initCallback;

    public final Handler handler2 = new Handler(new InitRequestHandler(this));

    @Override
    public InitRequest request() {
        ServerApi.init(handler2);
        return this;
    }

    public InitRequest setInitRequestCallback(InitRequestCallback callback) {
        this.initCallback = callback;
        return this;
    }
}
