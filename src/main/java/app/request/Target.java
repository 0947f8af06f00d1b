package app.request;

/**
 * What a request loads into.
 */
public interface Target {
    void onStart();
}
