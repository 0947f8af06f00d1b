package loader;

/**
 * Converts loaded data; the number picks the conversion.
 */
public final class DataConverter {
    public final int kind;

    public DataConverter(int kind) {
        this.kind = kind;
    }
}
