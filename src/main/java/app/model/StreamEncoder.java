package app.model;

/**
 * An Encoder that writes through the given delegate.
 */
public final class StreamEncoder implements Encoder {
    public final Object delegate;
    public final int kind;

    public StreamEncoder(Object delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }
}
