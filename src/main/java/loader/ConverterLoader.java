package loader;

/**
 * A Loader that passes its data through a DataConverter.
 */
public final class ConverterLoader implements Loader {
    public final DataConverter converter;
    public final int kind;

    public ConverterLoader(DataConverter converter, int kind) {
        this.converter = converter;
        this.kind = kind;
    }
}
