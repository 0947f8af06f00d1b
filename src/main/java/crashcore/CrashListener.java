package crashcore;

/**
 * Told of each crash that the crash handler accepts, with its stack trace.
 */
public interface CrashListener {
    void onCrash(String stackTrace, Thread thread);
}
