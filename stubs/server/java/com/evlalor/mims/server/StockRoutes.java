// Stand-in for the shop's server: the routes of one area (stock ledger, stock detail, serial lists, trace,
// transfer, stock taking); see ShopServer.
package com.evlalor.mims.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StockRoutes {
    private StockRoutes() {
    }

    static void add(ShopServer s) {
        s.api("WareHouse/GetWareHouseList", r -> stock(s, r));
        s.api("ResMove/GetList", r -> pendingMoves(s, r));
        s.api("WareHouse/GetWareHouseResCount", r -> resCount(s, r.p("ResKey")));
    }

    /**
     * 商品库存 (ResKey: a part of the goods code or name): the stock of the goods per warehouse (CKT_WareHouseRes),
     * with the goods item's retail, control and wholesale prices and performance points.
     */
    static List<Map<String, Object>> resCount(ShopServer s, String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : stock(s, new ShopServer.Req())) {
            Map<String, Object> goods = resource(s, ShopServer.str(row.get("ResID")));
            if (!(row.get("ResID") + " " + row.get("ResName")).toUpperCase().contains(key.toUpperCase())) continue;
            Map<String, Object> x = new LinkedHashMap<>(row);
            x.put("LPrice", ShopServer.num(goods.get("LPrice")));
            x.put("KPrice", ShopServer.num(goods.get("KPrice")));
            x.put("PlanOutPrice", ShopServer.num(goods.get("PlanOutPrice")));
            x.put("sPerc", ShopServer.num(goods.get("sPerc")));
            out.add(x);
        }
        return out;
    }

    /**
     * 库存总帐: what is in stock, per warehouse and goods item: the serial codes ("codes"), the cards ("kas")
     * and the accessory quantities ("others"), for the department's warehouses, the warehouse and goods
     * names, the goods class and the key when given.
     */
    static List<Map<String, Object>> stock(ShopServer s, ShopServer.Req r) {
        Map<String, String> dept = new LinkedHashMap<>();
        for (Map<String, Object> w : s.table("warehouses"))
            dept.put(ShopServer.str(w.get("WareHouseID")), ShopServer.str(w.get("opDept")));
        Map<String, Map<String, Object>> per = new LinkedHashMap<>();
        for (String table : new String[]{"codes", "kas", "others"}) {
            for (Map<String, Object> item : s.table(table)) {
                String wh = ShopServer.str(item.get("WareHouseID")), res = ShopServer.str(item.get("ResID"));
                Map<String, Object> goods = resource(s, res);
                if (!r.p("DeptID").isEmpty() && !r.p("DeptID").equals(dept.get(wh))) continue;
                if (!ShopServer.str(item.get("WareHouseName")).contains(r.p("WarehouseName"))) continue;
                if (!ShopServer.str(item.get("ResName")).contains(r.p("ResName"))) continue;
                if (!ShopServer.str(goods.get("ClassID")).startsWith(r.p("ClassID"))) continue;
                if (!r.p("Key").isEmpty() && !(res + item.get("ResName")).contains(r.p("Key"))) continue;
                BigDecimal number = table.equals("codes") ? BigDecimal.ONE : ShopServer.num(item.get("Number"));
                Map<String, Object> row = per.computeIfAbsent(wh + "/" + res, k -> ShopServer.map(
                        "Noid", per.size() + 1, "WareHouseID", wh, "WareHouseName", item.get("WareHouseName"),
                        "ResID", res, "ResName", item.get("ResName"), "ClassID", goods.get("ClassID"),
                        "ClassName", goods.get("ClassName"), "Price", ShopServer.num(item.get("Price")),
                        "Number", BigDecimal.ZERO, "Money", BigDecimal.ZERO));
                row.put("Number", ShopServer.num(row.get("Number")).add(number));
                row.put("Money", ShopServer.num(row.get("Money")).add(number.multiply(ShopServer.num(item.get("Price")))));
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : per.values())
            if (ShopServer.num(row.get("Number")).signum() != 0 || r.p("ZeroNum").equals("true")) out.add(row);
        return out;
    }

    /** The goods item of a ResID (an empty row when unknown). */
    static Map<String, Object> resource(ShopServer s, String resID) {
        for (Map<String, Object> g : s.table("resources"))
            if (ShopServer.str(g.get("ResID")).equals(resID)) return g;
        return new LinkedHashMap<>();
    }

    /** 待确认的调拨单: the transfer bills not yet confirmed (BillState 0) that go to the department. */
    static List<Map<String, Object>> pendingMoves(ShopServer s, ShopServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> bill : s.table("resmoves"))
            if (ShopServer.num(bill.get("BillState")).signum() == 0 && r.p("DeptID").equals(ShopServer.str(bill.get("TDeptID"))))
                out.add(bill);
        return out;
    }
}
