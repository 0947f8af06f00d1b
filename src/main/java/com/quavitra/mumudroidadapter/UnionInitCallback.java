/*
 * Finishes initialization, and either outcome clears Init.initializing. A response code of 200
 * stores arg1 as the user id before calling onSuccess, while any other code or an error reports a
 * failure to the listener.
 */
package com.quavitra.mumudroidadapter;

import com.quavitra.ads.core.GAD;
import com.quavitra.ads.listeners.InitListener;
import com.quavitra.mumudroidadapter.api.Callback;
import com.quavitra.mumudroidadapter.models.BaseResp;

public final class UnionInitCallback implements Callback
{
    public final InitListener listener;

    public UnionInitCallback(InitListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onResponse(BaseResp resp)
    {
        Init.initializing = false;
        // Non-200 codes are passed to the listener unchanged.
        if(resp.code == 200){
            GAD.setUserId(resp.arg1);
            if(listener != null)
                listener.onSuccess();
        }
        else{
            if(listener != null)
                listener.onFailure(resp.code,"初始化失败");
        }
    }

    @Override
    public void onError(String msg)
    {
        Init.initializing = false;
        if(listener != null)
            listener.onFailure(400,msg);
    }
}
