package load;

import java.io.File;

/** Writes data into file; false when it could not. */
public interface DataEncoder {
    boolean writeData(Object data, File file, EncodeOptions options);
}
