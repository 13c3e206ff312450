package extractor;

/** Stand-in for the media engine's track output that discards what it is given. */
public class DummyTrackOutput implements TrackOutput {
}
