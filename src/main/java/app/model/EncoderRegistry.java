package app.model;

/**
 * Finds the encoder of a model type for a data type.
 */
public interface EncoderRegistry {
    Object build(Class<?> modelClass, Class<?> dataClass);
}
