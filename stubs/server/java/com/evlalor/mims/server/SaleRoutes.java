// Stand-in for the shop's server: the routes of one area (sale out, exchange, return, receipt, sale order, distribution); see ShopServer.
package com.evlalor.mims.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SaleRoutes {
    private SaleRoutes() {
    }

    static void add(ShopServer s) {
        s.api("SaleBill/GetExistCodeList", r -> codes(s, r));
        s.api("SaleBill/GetCodeInfo", r -> codes(s, r).stream().findFirst().orElse(null));
        s.api("SaleOrder/GetList", r -> RankRoutes.saleOrders(s, r));
    }

    /** The serial codes in stock that match the request, each with its warehouse's opDept (the department lock). */
    static List<Map<String, Object>> codes(ShopServer s, ShopServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.select("codes", r.params)) {
            Map<String, Object> row = new LinkedHashMap<>(c);
            for (Map<String, Object> w : s.table("warehouses"))
                if (ShopServer.str(w.get("WareHouseID")).equals(ShopServer.str(c.get("WareHouseID")))) row.put("opDept", w.get("opDept"));
            out.add(row);
        }
        return out;
    }
}
