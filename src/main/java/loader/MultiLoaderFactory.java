package loader;

/**
 * Builds loaders for other model types.
 */
public final class MultiLoaderFactory {
}
