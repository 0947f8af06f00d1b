/*
 * Declares a chained configuration interface in which each overload of e takes one config object,
 * model, component, builder or string and returns e_2, so that calls can be strung together on one
 * receiver. Several parameters are marked @NonNull.
 */
package com.ss.android.download.api;

import androidx.annotation.NonNull;

import com.ss.android.download.api.config.c;
import com.ss.android.download.api.config.d_2;
import com.ss.android.download.api.config.fm;
import com.ss.android.download.api.config.gy;
import com.ss.android.download.api.config.jz;
import com.ss.android.download.api.config.kj;
import com.ss.android.download.api.config.nn;
import com.ss.android.download.api.config.xi;
import com.ss.android.socialbase.appdownloader.z.z_2;
import com.ss.android.socialbase.downloader.downloader.DownloaderBuilder;

public interface e_2 {

    e_2 e(@NonNull c config);

    e_2 e(@NonNull d_2 config);

    e_2 e(@NonNull fm config);

    e_2 e(@NonNull gy config);

    e_2 e(@NonNull jz config);

    e_2 e(kj config);

    e_2 e(nn config);

    e_2 e(@NonNull xi config);

    e_2 e(@NonNull com.ss.android.download.api.model.e_2 model);

    e_2 e(com.ss.android.socialbase.appdownloader.z.gy component);

    e_2 e(z_2 component);

    e_2 e(DownloaderBuilder builder);

    e_2 e(String value);

    /**
     * The no-argument e returns void, so nothing can be chained after it.
     */
    void e();
}
