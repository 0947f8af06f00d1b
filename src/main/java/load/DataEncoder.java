package load;

import java.io.File;

/**
 * Writes data to a file; true on success.
 */
public interface DataEncoder {
    boolean encode(Object data, File file, LoadOptions options);
}
