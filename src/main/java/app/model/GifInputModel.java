package app.model;

/**
 * The model type of a GIF read from a stream.
 */
public final class GifInputModel {
}
