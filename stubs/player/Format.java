// Stand-in for the media engine's Format (a track's format, passed through untouched).
package player;

public final class Format {
}
