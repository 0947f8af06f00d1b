package crashcore;

/**
 * The kind of a crash report.
 */
public enum CrashType {
    CUSTOM_JAVA
}
