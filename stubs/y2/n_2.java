// Stand-in for the media engine's Extractor.
package y2;

public interface n_2 {
}
