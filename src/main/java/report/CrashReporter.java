package report;

/**
 * Reports a crash that the crash handler accepted.
 */
public interface CrashReporter {
    void report(long crashTime, Thread thread, Throwable th);
}
