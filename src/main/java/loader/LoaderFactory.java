package loader;

/**
 * Builds a Loader.
 */
public interface LoaderFactory {
    Loader build(MultiLoaderFactory factory);
}
