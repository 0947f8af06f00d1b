/*
 * Turns messages posted to a BaseRequest's handler into RequestCallback calls, chosen by msg.what.
 */
package com.quavitra.ads.requests;

import android.os.Handler;
import android.os.Message;

import com.quavitra.ads.models.AdSrcResp;

public final class BaseRequestHandler implements Handler.Callback {
    public final BaseRequest request;

    public BaseRequestHandler(BaseRequest request) {
        this.request = request;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        try {
            // A 200 message delivers the parsed rows plus arg1 == 1 as a flag. A 400 message
            // passes the response's ret and msg, and a 499 message reports a fixed failure. Other
            // codes are ignored, as is a null callback.
            switch (msg.what) {
                case 200:
                    if (null != request.callback) {
                        AdSrcResp resp = (AdSrcResp) msg.obj;
                        request.callback.onSuccess(resp.rows, msg.arg1 == 1);
                    }
                    break;
                case 400:
                    if (null != request.callback) {
                        AdSrcResp resp = (AdSrcResp) msg.obj;
                        request.callback.onFail(resp.ret, resp.msg);
                    }
                    break;
                case 499:
                    if (null != request.callback) request.callback.onFail(499, "fail unknown");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
