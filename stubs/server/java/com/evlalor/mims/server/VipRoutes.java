// Stand-in for the shop's server: the routes of one area (VIP members); see ShopServer.
package com.evlalor.mims.server;

final class VipRoutes {
    private VipRoutes() {
    }

    static void add(ShopServer s) {
    }
}
