package com.quavitra.mumudroidadapter.api;

import com.quavitra.mumudroidadapter.models.BaseResp;

/**
 * The answer of the union's ad server, on UnionApi's worker thread.
 */
public interface Callback {
    void onResponse(BaseResp resp);

    void onError(String msg);
}
