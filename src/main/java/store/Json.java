package store;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * JSON text to a gson tree.
 */
public final class Json {

    private Json() {
    }

    /**
     * Malformed text throws JsonSyntaxException. The result is a tree, not a bound object.
     */
    public static JsonElement parse(String json) {
        return JsonParser.parseString(json);
    }
}
