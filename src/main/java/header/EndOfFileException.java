package header;

import java.io.IOException;

/**
 * The stream ended before anything could be read.
 */
public final class EndOfFileException extends IOException {
    public EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
