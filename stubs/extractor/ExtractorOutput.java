package extractor;

/** Stand-in for the media engine's extractor output. */
public interface ExtractorOutput {
    TrackOutput createBuffer(int id, int type);

    void onReset();

    void onEventReceived(SeekMap seekMap);
}
