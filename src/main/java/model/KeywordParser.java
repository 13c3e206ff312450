package model;

import java.util.List;

/** Words of a site's search reply: the names in {"list":[{"vod_name":..}]}. */
public final class KeywordParser {

    private KeywordParser() {
    }

    /**
     * Same rules as SuggestParser: words are trimmed, blanks and duplicates dropped, and an
     * unreadable body yields no words.
     */
    public static List<String> parse(String body) {
        return SuggestParser.parse(body, "list", "vod_name");
    }
}
