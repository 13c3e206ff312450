// Stand-in for one of the media engine's format extractors (made by an extractor factory; it reads nothing).
package e4;

public final class a_2 implements y2.n_2 {
}
