package load;

import com.bumptech.glide.load.Options;

import java.io.File;

/**
 * Writes data to a file; true on success.
 */
public interface DataEncoder {
    boolean encode(Object data, File file, Options options);
}
