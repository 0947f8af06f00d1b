package app.load;

/**
 * Makes the digester that cache keys are hashed with.
 */
public interface DigesterFactory {
    Object digester();
}
