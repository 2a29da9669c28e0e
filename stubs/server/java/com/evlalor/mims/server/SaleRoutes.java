// Stand-in for the shop's server: the routes of one area (sale out, exchange, return, receipt, sale order, distribution); see ShopServer.
package com.evlalor.mims.server;

final class SaleRoutes {
    private SaleRoutes() {
    }

    static void add(ShopServer s) {
        s.api("SaleOrder/GetList", r -> RankRoutes.saleOrders(s, r));
    }
}
