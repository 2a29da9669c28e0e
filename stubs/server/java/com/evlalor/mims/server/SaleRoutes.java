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
        s.api("SaleOrder/GetList", r -> saleOrders(s, r));
        // (added by the stock area: the goods line of a transfer checks the quantity in the warehouse)
        s.api("SaleBill/GetOtherNum", r -> {
            int n = 0;
            for (Map<String, Object> o : s.select("others", r.params)) n += ShopServer.num(o.get("Number")).intValue();
            return n;
        });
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

    /**
     * 销售订单查询 (JSON SaleOrderRequest): the lines of the sale orders (XST_BillD_SaleOrder) with their order's
     * state, date, remark, client (ShortName) and handler's name (EmplName), filtered by the order's period, state
     * (-1 all), client name and handler name, the goods name and class and the key (order id, goods, client); one
     * page in {Code, Msg, Count (all rows), Data}.
     */
    static Map<String, Object> saleOrders(ShopServer s, ShopServer.Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> line : s.table("XST_BillD_SaleOrder")) {
            Map<String, Object> order = BillRoutes.bill(s, "XST_BillM_SaleOrder", line.get("BillID"));
            if (order == null || !ShopServer.inDates(order, "BuildDate", r)) continue;
            String state = r.p("BillState");
            if (!state.isEmpty() && !state.equals("-1") && ShopServer.num(order.get("BillState")).intValue() != Integer.parseInt(state))
                continue;
            String hand = "";
            for (Map<String, Object> e : s.table("employees"))
                if (ShopServer.str(e.get("EmplID")).equals(ShopServer.str(order.get("HandID")))) hand = ShopServer.str(e.get("EmplName"));
            if (!r.p("HandName").isEmpty() && !r.p("HandName").equals(hand)) continue;
            String classID = ShopServer.str(StockRoutes.resource(s, ShopServer.str(line.get("ResID"))).get("ClassID"));
            if (!classID.startsWith(r.p("ResClassID"))) continue;
            if (!ShopServer.str(line.get("ResName")).contains(r.p("ResName"))) continue;
            if (!ShopServer.str(order.get("ClientName")).contains(r.p("ClientName"))) continue;
            String key = r.p("Key");
            if (!key.isEmpty() && !(line.get("BillID") + " " + line.get("ResName") + " " + order.get("ClientName")).contains(key)) continue;
            Map<String, Object> row = new LinkedHashMap<>(line);
            row.put("BillState", order.get("BillState"));
            row.put("BuildDate", order.get("BuildDate"));
            row.put("Remark", order.get("Remark"));
            row.put("ShortName", order.get("ClientName"));
            row.put("EmplName", hand);
            row.put("ClassID", classID);
            row.put("config", line.get("Config"));
            row.put("color", line.get("Color"));
            rows.add(row);
        }
        return ShopServer.map("Code", 200, "Msg", "", "Count", rows.size(),
                "Data", BillRoutes.page(rows, r, 20));
    }
}
