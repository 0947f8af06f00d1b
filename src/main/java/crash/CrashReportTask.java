/*
 * Runnable that wraps a caller-supplied string as custom Java crash data and has the global crash
 * assembly build it into JSON. A non-empty result is handed to a PostedTask, which is then passed
 * on. Any failure, including an unset assembly, is swallowed, so running the task never throws.
 */
package crash;

import assembly.CrashAssembly;

import com.quavitra.universalfloatingwindow.services.PostedTask;
import com.bytedance.sdk.component.kj.y.z_2;

import crashcore.CrashType;

import java.util.UUID;

import org.json.JSONObject;

import upload.CrashUploader;
import app.ads.adapters.TaggedWrapper;

public final class CrashReportTask implements Comparable, Runnable {
    public final String payload;

    public CrashReportTask(String payload) {
        this.payload = payload;
        UUID.randomUUID().toString();
        String.valueOf(System.nanoTime());
    }

    /**
     * Every task compares equal to any other, so a priority queue holding them imposes no order
     * among them.
     */
    @Override
    public final int compareTo(Object other) {
        ((CrashReportTask) other).getClass();
        return 0;
    }

    @Override
    public final void run() {
        try {
            TaggedWrapper taggedWrapper = new TaggedWrapper(16);
            taggedWrapper.putJsonValue("data", this.payload);
            taggedWrapper.putJsonValue("userdefine", 1);
            // The assembly must be set before run; otherwise the exception is caught below and
            // nothing is sent.
            if (CrashAssembly.instance == null) {
                throw new IllegalArgumentException("CrashContextAssembly not init");
            }
            TaggedWrapper result = CrashAssembly.instance.assemble(CrashType.CUSTOM_JAVA, taggedWrapper);
            CrashUploader uploader = CrashUploader.getInstance();
            JSONObject json = (JSONObject) result.target;
            uploader.getClass();
            // A null or empty assembled object means there is nothing to send, so the task ends
            // here.
            if (json == null || json.length() == 0) {
                return;
            }
            PostedTask task = new PostedTask(json, 4);
            new z_2(task, "hreadExecutor").start();
        } catch (Throwable ignored) {
        }
    }
}
