package load;

/** Stand-in for the image loader's option set, passed through untouched. */
public final class Options {
}
