/*
 * A video record as Gson reads it from JSON fields named vod_*. Its getters turn null text into
 * "", and getFlags() parses the vod_play_from and vod_play_url pair into Choice objects with their
 * Episode lists.
 */
package bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Vod {

    @SerializedName("vod_id")
    public String vodId;
    @SerializedName("vod_name")
    public String vodName;
    @SerializedName("vod_pic")
    public String vodPic;
    @SerializedName("vod_content")
    public String vodContent;
    @SerializedName("vod_remarks")
    public String vodRemarks;
    @SerializedName("vod_actor")
    public String vodActor;
    @SerializedName("vod_play_from")
    public String vodPlayFrom;
    @SerializedName("vod_play_url")
    public String vodPlayUrl;
    public String siteKey;

    public String getVodId() {
        return vodId == null ? "" : vodId;
    }

    public String getVodName() {
        return vodName == null ? "" : vodName;
    }

    public String getVodPic() {
        return vodPic == null ? "" : vodPic;
    }

    public String getVodContent() {
        return vodContent == null ? "" : vodContent;
    }

    public String getVodRemarks() {
        return vodRemarks == null ? "" : vodRemarks;
    }

    public String getVodActor() {
        return vodActor == null ? "" : vodActor;
    }

    public String getSiteKey() {
        return siteKey == null ? "" : siteKey;
    }

    /** The play sources: "from" names split by $$$, each with its "name$url#name$url" episodes. */
    public List<Choice> getFlags() {
        List<Choice> flags = new ArrayList<>();
        // With no play url the result is empty, even if vod_play_from has names.
        if (vodPlayUrl == null || vodPlayUrl.isEmpty()) return flags;
        // froms may be shorter than urls; a missing or empty name falls back to the 1-based source
        // index. For example, from "a" and url "1$x#2$y$$$z" give source "a" with 1→x and 2→y, and
        // source "2" with one episode, "1"→z.
        String[] froms = (vodPlayFrom == null ? "" : vodPlayFrom).split("\\$\\$\\$");
        String[] urls = vodPlayUrl.split("\\$\\$\\$");
        for (int i = 0; i < urls.length; i++) {
            Choice flag = new Choice(i < froms.length && !froms[i].isEmpty() ? froms[i] : String.valueOf(i + 1));
            for (String item : urls[i].split("#")) {
                // Blank entries, such as one left by a trailing '#', are skipped and use no
                // episode number.
                if (item.trim().isEmpty()) continue;
                // The limit of 2 keeps any later '$' inside the url. An entry with no '$' is named
                // by its 1-based position, so "ep1$u1#u2" gives "ep1"→u1 and "2"→u2.
                String[] parts = item.split("\\$", 2);
                String name = parts.length > 1 ? parts[0] : String.valueOf(flag.episodes.size() + 1);
                flag.episodes.add(new Episode(name, parts[parts.length - 1].trim()));
            }
            flags.add(flag);
        }
        return flags;
    }
}
