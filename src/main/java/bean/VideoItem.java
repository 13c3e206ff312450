package bean;

/** A video found on another site by a search. */
public class VideoItem extends Vod {

    public String getName() {
        return getVodName();
    }
}
