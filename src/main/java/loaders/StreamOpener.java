package loaders;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/** Opens and closes the data of a file. */
public interface StreamOpener {
    Object openStream(File file) throws FileNotFoundException;

    void close2(Object data) throws IOException;

    Class<?> getDataClass();
}
