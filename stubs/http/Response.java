// Stand-in for the local HTTP server's response type: a NanoHTTPD response with a text body.
package http;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import fi.iki.elonen.NanoHTTPD;

public class Response extends NanoHTTPD.Response {

    public Response(NanoHTTPD.Response.IStatus status, String mimeType, String text) {
        this(status, mimeType, text.getBytes(StandardCharsets.UTF_8));
    }

    private Response(NanoHTTPD.Response.IStatus status, String mimeType, byte[] bytes) {
        super(status, mimeType, new ByteArrayInputStream(bytes), bytes.length);
    }
}
