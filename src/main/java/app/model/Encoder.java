package app.model;

/**
 * Writes a resource out.
 */
public interface Encoder {
}
