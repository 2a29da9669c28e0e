package com.evlalor.mims.mimsapp;

import com.evlalor.mims.server.ShopServer;

/**
 * Starts the shop-server stand-in once and points the JVM's HTTP proxy at it, so the app's own
 * server addresses reach it (as the README's start command does).
 */
public final class StandIn {
    private static ShopServer server;

    private StandIn() {
    }

    /** Logs in through the app's own service and hands back the ticket. */
    public static String ticket(String baseName, String user, String password) {
        server();
        return new RestService2(MyApplication.getServerUrl(), "").getService()
                .checkLogin(baseName, user, password).toBlocking().first().Ticket;
    }

    /**
     * The stand-in, with the proxy pointed at it. Robolectric's sandbox and plain JUnit load this class
     * each in their own class loader, so each has a stand-in of its own: every call points the proxy
     * back at the caller's, so that the app's requests reach the rows the test reads.
     */
    public static synchronized ShopServer server() {
        if (server == null) {
            server = ShopServer.start(0);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }
}
