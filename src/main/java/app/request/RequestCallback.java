package app.request;

/**
 * Flushes and resets pending requests.
 */
public interface RequestCallback {
    void flush();

    void reset();
}
