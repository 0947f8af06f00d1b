package app.codec;

/**
 * Told when the system asks the app to trim memory.
 */
public interface MemoryTrimCallback {
    void onTrimMemory(int level);
}
