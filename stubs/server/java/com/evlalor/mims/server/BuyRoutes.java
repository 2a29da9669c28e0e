// Stand-in for the shop's server: the routes of one area (purchase order, purchase in, payment, purchase queries); see ShopServer.
package com.evlalor.mims.server;

final class BuyRoutes {
    private BuyRoutes() {
    }

    static void add(ShopServer s) {
    }
}
