package media;

import java.util.Locale;

/** Stand-in for the media engine's util class. */
public final class MediaUtil {

    public static String formatInvariant(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
