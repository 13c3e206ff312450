package load;

import java.io.File;

/** Stand-in for the image loader's encoder interface: writes data to a file. */
public interface Encoder {
    boolean encodeToFile(Object data, File file, Options options);
}
