/*
 * Extracts distinct, trimmed words from a suggestion reply, and KeywordParser reuses it with other
 * field names. Bad input never throws; the words gathered before the failure are returned.
 */
package model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/** Words of a suggestion reply: a JSON array, or {"data":[..]}, of strings or {"name":..} objects. */
public final class SuggestParser {

    private SuggestParser() {
    }

    public static List<String> parse(String body) {
        return parse(body, "data", "name");
    }

    /**
     * field names the array inside an object root, and name names the text inside each object
     * entry.
     */
    static List<String> parse(String body, String field, String name) {
        List<String> words = new ArrayList<>();
        try {
            JsonElement root = JsonParser.parseString(body);
            // An object root without field gives null, which fails below and returns an empty
            // list.
            JsonElement array = root.isJsonObject() ? ((JsonObject) root).get(field) : root;
            for (JsonElement item : array.getAsJsonArray()) {
                JsonElement word = item.isJsonObject() ? item.getAsJsonObject().get(name) : item;
                // Nulls, missing names and blank text become "" and are skipped. For example,
                // ["a"," a ",{"name":"b"},null] yields [a, b].
                String text = word == null || word.isJsonNull() ? "" : word.getAsString().trim();
                if (!text.isEmpty() && !words.contains(text)) words.add(text);
            }
        } catch (Exception ignored) {
        }
        return words;
    }
}
