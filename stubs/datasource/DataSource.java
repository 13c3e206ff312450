package datasource;

import java.io.IOException;

/** Stand-in for the media engine's data source. */
public interface DataSource {
    void close() throws IOException;
}
