package assembly;

import app.ads.adapters.TaggedWrapper;

import crashcore.CrashType;

/**
 * Completes a crash report's JSON with its context before it is uploaded.
 */
public class CrashAssembly {
    public static CrashAssembly instance;

    /**
     * Adds the crash type to the report held by the JSON-object holder and hands the holder back.
     */
    public TaggedWrapper assemble(CrashType type, TaggedWrapper report) {
        report.putJsonValue("crash_type", type.name());
        return report;
    }
}
