// Stand-in for the image loader's byte buffer helper.
package bytes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferUtil {

    public static void toFile(ByteBuffer buffer, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.getChannel().write(buffer.position(0));
        }
        buffer.position(0);
    }
}
