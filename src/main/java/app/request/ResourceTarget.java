package app.request;

/**
 * Starts and clears targets.
 */
public interface ResourceTarget {
    void startTarget(Target target);

    void clearTarget(Target target);
}
