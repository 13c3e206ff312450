// Stand-in for the media engine's LoadEventInfo (passed through untouched).
package source;

public final class LoadInfo {
}
