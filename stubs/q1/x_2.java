// Stand-in for the media engine's Metadata.
package q1;

public final class x_2 {
}
