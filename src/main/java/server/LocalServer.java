/*
 * A single NanoHTTPD server on port 9898, created lazily the first time Holder is touched. begin
 * starts it once as a daemon. serve hands each request to a new RequestHandler, then runs a
 * MultiActionTask of kind 10 on the handler and its response before returning that response. The
 * address methods build the URL that other devices on the LAN can open.
 */
package server;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import app.task.MultiActionTask;
import fi.iki.elonen.NanoHTTPD;

public final class LocalServer extends NanoHTTPD {

    public static final int PORT = 9898;

    public static final class Holder {
        public static final LocalServer INSTANCE = new LocalServer();
    }

    private LocalServer() {
        super(PORT);
    }

    public synchronized void begin() {
        // synchronized plus isAlive make repeat calls no-ops; a failed start is only logged, so
        // the caller sees no error and the server stays down.
        if (isAlive()) return;
        try {
            start(SOCKET_READ_TIMEOUT, true);
        } catch (Exception e) {
            RequestHandler.LOG.warning("local server: " + e);
        }
    }

    @Override
    public Response serve(IHTTPSession session) {
        RequestHandler handler = new RequestHandler(session);
        http.Response response = handler.handle();
        new MultiActionTask(handler, response, 10).run();
        return response;
    }

    public String getAddress(int tab) {
        return getDisplayAddress(false) + "/?tab=" + tab;
    }

    public String getDisplayAddress(boolean local) {
        return "http://" + (local ? "127.0.0.1" : lanIp()) + ":" + getListeningPort();
    }

    private static String lanIp() {
        try {
            // Returns the first IPv4 private-range address in interface order; with none found, or
            // on any error, the loopback address is used.
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (address instanceof Inet4Address && address.isSiteLocalAddress()) return address.getHostAddress();
                }
            }
        } catch (Exception ignored) {
        }
        return "127.0.0.1";
    }
}
