package transcode;

import engine.Resource;
import load.Options;

/** Stand-in for the image loader's transcoder interface. */
public interface ResourceTranscoder {
    Resource transformValue(Resource value, Options options);
}
