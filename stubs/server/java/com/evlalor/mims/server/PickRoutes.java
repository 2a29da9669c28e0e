// Stand-in for the shop's server: the routes of one area (pick lists, dictionaries and goods data (issue: pick lists)); see ShopServer.
package com.evlalor.mims.server;

final class PickRoutes {
    private PickRoutes() {
    }

    static void add(ShopServer s) {
        s.api("System/GetSubjectList", s.list("subjects"));
        s.api("System/GetDictCodeList", s.list("dictcodes"));
        s.api("System/GetEmplList", s.list("employees"));
    }
}
