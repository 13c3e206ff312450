/*
 * A Vod subtype whose getName() returns the vod name, or "" if it is null.
 */
package bean;

public class VideoItem extends Vod {

    public String getName() {
        return getVodName();
    }
}
