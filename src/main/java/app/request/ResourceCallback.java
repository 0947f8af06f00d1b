package app.request;

import app.model.Encoder;
import app.model.EncoderRegistry;

/**
 * Makes an Encoder from the registry.
 */
public interface ResourceCallback {
    Encoder create(EncoderRegistry registry);
}
