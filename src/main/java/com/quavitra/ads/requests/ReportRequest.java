/*
 * Sends a single request, display or click report for an ad source, with an optional custom id,
 * through ServerApi.report.
 */
package com.quavitra.ads.requests;

import android.text.TextUtils;

import com.quavitra.ads.api.ServerApi;
import com.quavitra.ads.models.ReportType;
import com.quavitra.ads.utils.Log;

public class ReportRequest extends BaseRequest {

    public String srcId = "";
    public String customId = "";
    public ReportType type;

    public ReportRequest setSrcid(String srcId) {
        this.srcId = srcId;
        return this;
    }

    public ReportRequest setCustomid(String customId) {
        this.customId = customId;
        return this;
    }

    public ReportRequest setType(ReportType type) {
        this.type = type;
        return this;
    }

    public String getSrcid() {
        return srcId;
    }

    public String getCustomid() {
        return customId;
    }

    @Override
    public ReportRequest request() {
        // srcId must be non-empty and type must be set; otherwise only an error is logged and
        // nothing is sent, while customId may stay empty.
        if (TextUtils.isEmpty(srcId) || null == type) {
            Log.e("srcid is null or type is null!");
            return this;
        }
        // No handler is passed here, so callback is not invoked for reports.
        ServerApi.report(srcId, customId, type);
        return this;
    }
}
