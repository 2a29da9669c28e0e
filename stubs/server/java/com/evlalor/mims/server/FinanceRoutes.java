// Stand-in for the shop's server: the routes of one area (cash, bank, receivables, payables, expense and income); see ShopServer.
package com.evlalor.mims.server;

final class FinanceRoutes {
    private FinanceRoutes() {
    }

    static void add(ShopServer s) {
        s.api("Provider/GetProviderAnalyseList", r -> RankRoutes.providerAnalyse(s, r));
        s.api("Provider/GetProviderAnalyseDetails", r -> RankRoutes.providerAnalyseDetails(s, r));
    }
}
