/*
 * Answers one local-server request by its path. /action posts a text field on EventBus as a
 * RefreshEvent PUSH. /cast with a url opens CastActivity, and /file with a url runs a
 * MultiActionTask of kind 14 on a cache file and that url. Any other request, including /cast or
 * /file without a url, gets an HTML form that posts to /action.
 */
package server;

import android.content.Intent;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.CastActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import app.task.MultiActionTask;
import app.util.StorageUtil;
import event.RefreshEvent;
import fi.iki.elonen.NanoHTTPD;
import http.Response;

public final class RequestHandler {

    public static final Logger LOG = Logger.getLogger("LocalServer");

    public final NanoHTTPD.IHTTPSession session;

    public RequestHandler(NanoHTTPD.IHTTPSession session) {
        this.session = session;
    }

    public Response handle() {
        try {
            // POST bodies must be parsed before getParms so that form fields appear among the
            // parameters; a parse failure becomes a 400 whose text is the exception message, or
            // "null" when there is none.
            if (session.getMethod() == NanoHTTPD.Method.POST) session.parseBody(new HashMap<>());
        } catch (Exception e) {
            return new Response(NanoHTTPD.Response.Status.BAD_REQUEST, NanoHTTPD.MIME_PLAINTEXT, String.valueOf(e.getMessage()));
        }
        Map<String, String> params = session.getParms();
        if (session.getUri().startsWith("/action")) {
            String text = params.get("text");
            // A missing or blank text gets 400 "empty"; the text passed on is trimmed.
            if (text == null || text.trim().isEmpty()) return new Response(NanoHTTPD.Response.Status.BAD_REQUEST, NanoHTTPD.MIME_PLAINTEXT, "empty");
            EventBus.getDefault().post(new RefreshEvent(RefreshEvent.PUSH, text.trim()));
            return new Response(NanoHTTPD.Response.Status.OK, NanoHTTPD.MIME_PLAINTEXT, "OK");
        }
        String url = params.get("url");
        boolean cast = session.getUri().startsWith("/cast");
        if (url != null && (cast || session.getUri().startsWith("/file"))) {
            if (cast) App.post(() -> App.context.startActivity(new Intent(App.context, CastActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("url", url).putExtra("title", params.get("title"))));
            else new MultiActionTask(StorageUtil.getCacheFile(url.substring(url.lastIndexOf('/') + 1)), url, 14).run();
            return new Response(NanoHTTPD.Response.Status.OK, NanoHTTPD.MIME_PLAINTEXT, "OK");
        }
        // Only tab=3 switches the field label; any other or missing tab uses the other label.
        String label = "3".equals(params.get("tab")) ? "文本" : "链接";
        return new Response(NanoHTTPD.Response.Status.OK, "text/html; charset=utf-8", "<html><body><form action=\"/action\" method=\"post\">"
                + label + " <input name=\"text\"> <button type=\"submit\">推送</button></form></body></html>");
    }

    public void respond(Response response) {
        LOG.info(session.getMethod() + " " + session.getUri() + " -> " + response.getStatus());
        // Lets pages from any origin read the response.
        response.addHeader("Access-Control-Allow-Origin", "*");
    }
}
