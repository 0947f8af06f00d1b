package app.engine;

/**
 * A digester that keeps the bytes as they are.
 */
public final class ByteDigester {
}
