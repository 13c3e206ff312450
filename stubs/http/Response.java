// Stand-in for the local HTTP server's response type: a NanoHTTPD response with a text body.
package http;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import fi.iki.elonen.NanoHTTPD;

public class Response extends NanoHTTPD.Response {

    public Response(NanoHTTPD.Response.IStatus status, String mimeType, String text) {
        super(status, mimeType, new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), text.getBytes(StandardCharsets.UTF_8).length);
    }
}
