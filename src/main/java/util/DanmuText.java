package util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Finds what to play in a pasted text: its first http(s) link, or else the trimmed text. */
public final class DanmuText {

    private static final Pattern URL = Pattern.compile("https?://[^\\s\"'<>]+");

    public static String parse(String text) {
        Matcher matcher = URL.matcher(text);
        // A null text throws.
        return matcher.find() ? matcher.group() : text.trim();
    }
}
