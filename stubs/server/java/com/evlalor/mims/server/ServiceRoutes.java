// Stand-in for the shop's server: the routes of one area (customer service (repair) and the ISP customer records); see ShopServer.
package com.evlalor.mims.server;

final class ServiceRoutes {
    private ServiceRoutes() {
    }

    static void add(ShopServer s) {
    }
}
