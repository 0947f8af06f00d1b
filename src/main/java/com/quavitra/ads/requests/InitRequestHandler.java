/*
 * Dispatches messages posted to an InitRequest's initHandler to its InitRequestCallback, using the
 * same 200/400/499 codes as the ad-source handler but reading InitRequestResp.
 */
package com.quavitra.ads.requests;

import android.os.Handler;
import android.os.Message;

import com.quavitra.ads.models.InitRequestResp;

public final class InitRequestHandler implements Handler.Callback {
    public final InitRequest request;

    public InitRequestHandler(InitRequest request) {
        this.request = request;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 200:
                    if (null != request.initCallback) {
                        InitRequestResp resp = (InitRequestResp) msg.obj;
                        // rows is the parsed Union list, and arg1 equal to 1 becomes the boolean
                        // flag.
                        request.initCallback.onSuccess(resp.rows, msg.arg1 == 1);
                    }
                    break;
                case 400:
                    if (null != request.initCallback) {
                        InitRequestResp resp = (InitRequestResp) msg.obj;
                        request.initCallback.onFail(resp.ret, resp.msg);
                    }
                    break;
                // A 499 message carries no response object, so a fixed code and message are sent
                // instead.
                case 499:
                    if (null != request.initCallback)
                        request.initCallback.onFail(499, "fail unknown");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false leaves the message to the Handler's own handleMessage too.
        return false;
    }
}
