/*
 * Appends items from batch to target unless an item with the same site key and vod id is already
 * there. Because target grows as items are added, duplicates within batch are also dropped. Every
 * element must be a VideoItem.
 */
package model;

import java.util.List;

import bean.VideoItem;

public final class ResultMerger {

    private ResultMerger() {
    }

    public static void merge(List target, List batch) {
        for (Object item : batch) {
            if (!contains(target, (VideoItem) item)) target.add(item);
        }
    }

    private static boolean contains(List target, VideoItem item) {
        for (Object o : target) {
            VideoItem old = (VideoItem) o;
            if (old.getSiteKey().equals(item.getSiteKey()) && old.getVodId().equals(item.getVodId())) return true;
        }
        return false;
    }
}
