package app.core;

/**
 * Loads a typeface in the background.
 */
public final class TypefaceLoader {
}
