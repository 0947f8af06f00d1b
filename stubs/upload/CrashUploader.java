package upload;

import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the CSJ ad SDK's crash server (the SDK is not here): a report goes to the Android
 * log.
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
