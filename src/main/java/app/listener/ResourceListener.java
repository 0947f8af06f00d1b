package app.listener;

/**
 * Told when a resource is released.
 */
public interface ResourceListener {
    void onRelease(Object value);
}
