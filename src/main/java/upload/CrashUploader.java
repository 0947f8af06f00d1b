package upload;

import android.util.Log;

import org.json.JSONObject;

/**
 * Uploads crash reports. The crash server belongs to the CSJ ad SDK and is not here, so a report
 * goes to the log.
 */
public final class CrashUploader {
    private static final CrashUploader INSTANCE = new CrashUploader();

    private CrashUploader() {
    }

    public static CrashUploader getInstance() {
        return INSTANCE;
    }

    public void upload(JSONObject report) {
        Log.w("CrashUploader", report.toString());
    }
}
