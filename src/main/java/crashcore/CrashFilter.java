package crashcore;

/**
 * Decides whether a crash is filtered and reported, or only passed on to the chained handlers.
 */
public interface CrashFilter {
    boolean shouldHandle(Throwable th, Thread thread);
}
