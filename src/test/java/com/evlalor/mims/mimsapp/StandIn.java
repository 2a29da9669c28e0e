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
     * The stand-in, started at first use. The proxy is pointed at it on every call: the plain JUnit
     * tests and Robolectric's sandbox each load this class, so each has a stand-in of its own, and the
     * JVM's proxy properties must name the one of the tests that run now.
     */
    public static synchronized ShopServer server() {
        if (server == null) {
            server = ShopServer.start(0);
        }
        // plain JUnit tests and the Robolectric sandbox each load their own StandIn (and server): the proxy
        // points at this one's, whose rows the caller reads
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }
}
