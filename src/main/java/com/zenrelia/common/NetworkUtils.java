package com.zenrelia.common;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

public class NetworkUtils {
    private static final int TIMEOUT = 5000;

    /**
     * Whether a TCP connection to the server's host and port opens; the port defaults to the URL
     * scheme's. A malformed URL is unavailable.
     */
    public static boolean isNetworkAvailable(String server) {
        try (Socket socket = new Socket()) {
            URL url = new URL(server);
            int port = url.getPort() != -1 ? url.getPort() : url.getDefaultPort();
            socket.connect(new InetSocketAddress(url.getHost(), port), TIMEOUT);
            return true;
        } catch (Exception e) {
            Logger.e(e.getMessage());
            return false;
        }
    }
}
