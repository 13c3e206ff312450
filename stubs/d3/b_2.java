// Stand-in for one of the media engine's format extractors (made by an extractor factory; it reads nothing).
package d3;

public final class b_2 implements y2.n_2 {
}
