package header;

import java.io.IOException;

/**
 * Reads bytes of an image header.
 */
public interface ByteReader {
    int readUInt16() throws IOException;

    short readUInt8() throws IOException;

    int read(byte[] buffer, int byteCount) throws IOException;

    long skip(long total) throws IOException;
}
