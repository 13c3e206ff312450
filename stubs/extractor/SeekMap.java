package extractor;

/** Stand-in for the media engine's seek map. */
public interface SeekMap {
}
