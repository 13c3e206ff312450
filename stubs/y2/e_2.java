// Stand-in for the media engine's BinarySearchSeeker and its SeekTimestampConverter.
package y2;

public final class e_2 {

    public interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}
