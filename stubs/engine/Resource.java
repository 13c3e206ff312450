package engine;

/** Stand-in for the image loader's decoded resource. */
public interface Resource {
}
