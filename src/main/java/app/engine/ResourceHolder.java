package app.engine;

/**
 * Holds a loaded resource.
 */
public interface ResourceHolder<T> {
    T get();
}
