// Stand-in for the shop's server: the routes of one area (bill views and printing); see ShopServer.
package com.evlalor.mims.server;

final class BillRoutes {
    private BillRoutes() {
    }

    static void add(ShopServer s) {
        s.api("Puhuo/GetPuhCodeList", r -> RankRoutes.puhuoCodes(s, r)); // the PU/PT bill views and the distribution query
    }
}
