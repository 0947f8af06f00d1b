package pool;

/**
 * Lends out arrays and takes them back.
 */
public interface BufferPool {
    Object get(int size, Class<?> arrayClass);

    void put(Object array);
}
