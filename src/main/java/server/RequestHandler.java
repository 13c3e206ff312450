package server;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import event.RefreshEvent;
import fi.iki.elonen.NanoHTTPD;
import http.Response;

/**
 * One request to the local server: /action?text=.. pushes the text (a link or typed text) to the TV;
 * any other path answers the push page.
 */
public final class RequestHandler {

    public static final Logger LOG = Logger.getLogger("LocalServer");

    public final NanoHTTPD.IHTTPSession session;

    public RequestHandler(NanoHTTPD.IHTTPSession session) {
        this.session = session;
    }

    public Response handle() {
        Map<String, String> params = new HashMap<>();
        try {
            if (session.getMethod() == NanoHTTPD.Method.POST) session.parseBody(new HashMap<>());
            for (Map.Entry<String, java.util.List<String>> entry : session.getParameters().entrySet()) {
                if (!entry.getValue().isEmpty()) params.put(entry.getKey(), entry.getValue().get(0));
            }
        } catch (Exception e) {
            return new Response(NanoHTTPD.Response.Status.BAD_REQUEST, NanoHTTPD.MIME_PLAINTEXT, String.valueOf(e.getMessage()));
        }
        if (session.getUri().startsWith("/action")) {
            String text = params.get("text");
            if (text == null || text.trim().isEmpty()) return new Response(NanoHTTPD.Response.Status.BAD_REQUEST, NanoHTTPD.MIME_PLAINTEXT, "empty");
            EventBus.getDefault().post(new RefreshEvent(RefreshEvent.PUSH, text.trim()));
            return new Response(NanoHTTPD.Response.Status.OK, NanoHTTPD.MIME_PLAINTEXT, "OK");
        }
        String label = "3".equals(params.get("tab")) ? "文本" : "链接";
        return new Response(NanoHTTPD.Response.Status.OK, "text/html; charset=utf-8", "<html><body><form action=\"/action\" method=\"post\">"
                + label + " <input name=\"text\"> <button type=\"submit\">推送</button></form></body></html>");
    }

    /** Answers the request: logs it and lets any page call the server. */
    public void respond(Response response) {
        LOG.info(session.getMethod() + " " + session.getUri() + " -> " + response.getStatus());
        response.addHeader("Access-Control-Allow-Origin", "*");
    }
}
