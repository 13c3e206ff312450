// Stand-in for the media engine's MediaMetadata.
package q1;

public final class w_2 {
}
