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
        // what is in stock and what was sold, by a part of the serial code, card number or goods code (pick lists)
        s.api("SaleBill/GetExistCodeList", r -> withDept(s, containing(s, "codes", "CodeID", r.p("CodeID"))));
        s.api("SaleBill/GetCodeInfo", r -> withDept(s, s.select("codes", r.params)).stream().findFirst().orElse(null));
        s.api("SaleBill/GetExistKaList", r -> containing(s, "kas", "CodeID", r.p("CodeID")));
        s.api("SaleBill/GetExistOtherList", r -> existOthers(s, r.p("ResID")));
        s.api("SaleExchange/GetCodeList", r -> containing(s, "codesout", "CodeID", r.p("CodeID")));
        s.api("SaleExchange/GetKaOutList", r -> containing(s, "kasout", "CodeID", r.p("CodeID")));
        s.api("SaleOrder/GetList", r -> RankRoutes.saleOrders(s, r));
    }

    /** The serial codes, each with its warehouse's opDept (the department lock of the sale screens). */
    static List<Map<String, Object>> withDept(ShopServer s, List<Map<String, Object>> codes) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : codes) {
            Map<String, Object> row = new LinkedHashMap<>(c);
            for (Map<String, Object> w : s.table("warehouses"))
                if (ShopServer.str(w.get("WareHouseID")).equals(ShopServer.str(c.get("WareHouseID")))) row.put("opDept", w.get("opDept"));
            out.add(row);
        }
        return out;
    }

    /** The rows whose field contains the part (case ignored); none for an empty part. */
    static List<Map<String, Object>> containing(ShopServer s, String table, String field, String part) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : s.table(table))
            if (!part.isEmpty() && ShopServer.str(row.get(field)).toUpperCase().contains(part.toUpperCase())) out.add(row);
        return out;
    }

    /** The accessory stock (CKV_Other_Exist) of the goods whose code contains the part, with class and colour. */
    static List<Map<String, Object>> existOthers(ShopServer s, String part) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : containing(s, "others", "ResID", part)) {
            Map<String, Object> goods = StockRoutes.resource(s, ShopServer.str(row.get("ResID")));
            Map<String, Object> x = new LinkedHashMap<>(row);
            x.put("ClassID", goods.get("ClassID"));
            x.put("ClassName", goods.get("ClassName"));
            x.put("color", row.get("Color"));
            out.add(x);
        }
        return out;
    }
}
