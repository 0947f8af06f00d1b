/*
 * Lets a union register its adapters through preInit, then start its SDK for a server-given union
 * through init. The outcome is reported to a listener and can be read back with isInitSuccess.
 */
package com.quavitra.ads.adapter;

import android.app.Application;

import com.quavitra.ads.listeners.InitListener;
import com.quavitra.ads.models.Union;

public interface InitAdapter extends BaseAdapter {
    /**
     * Registers the union's adapters with GAD.
     */
    void preInit(Application application);

    void init(Application application, Union union, InitListener listener);

    boolean isInitSuccess();
}
