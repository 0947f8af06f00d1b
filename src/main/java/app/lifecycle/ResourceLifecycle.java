package app.lifecycle;

/**
 * Told when its owner stops.
 */
public interface ResourceLifecycle {
    void onStop();
}
