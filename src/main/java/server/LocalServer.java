package server;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import app.task.MultiActionTask;
import fi.iki.elonen.NanoHTTPD;

/**
 * The local HTTP server a phone uses to push links and text to the TV: a page per tab, and /action.
 */
public final class LocalServer extends NanoHTTPD {

    public static final int PORT = 9898;

    public static final class Holder {
        public static final LocalServer INSTANCE = new LocalServer();
    }

    private int port = PORT;

    private LocalServer() {
        super(PORT);
    }

    /** Starts the server once; when the port is taken it moves to the next free one. */
    public synchronized void begin() {
        if (wasStarted() && isAlive()) return;
        try {
            start(SOCKET_READ_TIMEOUT, true);
            port = getListeningPort();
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

    /** The page for a tab (2 push a link, 3 send text), with the LAN address. */
    public String getAddress(int tab) {
        return getDisplayAddress(false) + "/?tab=" + tab;
    }

    /** The server's address: on the loopback when local, else on the LAN. */
    public String getDisplayAddress(boolean local) {
        return "http://" + (local ? "127.0.0.1" : lanIp()) + ":" + port;
    }

    private static String lanIp() {
        try {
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
