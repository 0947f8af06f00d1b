package stats;

/**
 * The install time and launch count that App.onCreate records.
 */
public class LaunchStats {
    /**
     * When this version was first launched, in milliseconds.
     */
    public static long firstInstallTime;
    public static int launchCount;

    /**
     * Whether at least the given number of days have passed since firstInstallTime.
     */
    public static boolean isReady(float days) {
        return System.currentTimeMillis() - firstInstallTime >= days * 24 * 60 * 60 * 1000L;
    }
}
