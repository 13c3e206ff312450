// Stand-in for the media engine's DefaultExtractorsFactory, its ExtensionLoader and ConstructorSupplier.
package y2;

import java.lang.reflect.Constructor;

public final class j_2 {
    public static final int[] f = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14, 17, 18, 19, 20, 21};

    public static final class a_2 {

        public interface a_3 {
            Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException;
        }
    }
}
