// Stand-in for the shop's server: the routes of one area (ranks and reports); see ShopServer.
package com.evlalor.mims.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RankRoutes {
    private RankRoutes() {
    }

    static void add(ShopServer s) {
        s.api("Rank/GetSalerRankList", r -> salerRank(s, r));
        s.api("SaleSearch/GetCodePageList", r -> saleCodes(s, r));
    }

    /**
     * 销售查询, serial codes (Type 0 all, 1 sales, 2 exchanged in, 3 exchanged out, 4 returns): the stored sale
     * lines ("sales") of phones (class 0000) of the department, period, warehouse, goods class, handler, goods,
     * client name and key when given; one page in {Code, Count, RowCount (all rows), ResNumber, TotalMoney, Data},
     * each line with the client's name as ShortName.
     */
    static Map<String, Object> saleCodes(ShopServer s, ShopServer.Req r) {
        String[] types = {"", "XS", "XH", "XH", "XT"};
        int type = r.p("Type").isEmpty() ? 0 : Integer.parseInt(r.p("Type"));
        List<Map<String, Object>> rows = new ArrayList<>();
        BigDecimal number = BigDecimal.ZERO, money = BigDecimal.ZERO;
        for (Map<String, Object> sale : s.table("sales")) {
            BigDecimal n = ShopServer.num(sale.get("Number"));
            if (!ShopServer.str(sale.get("ClassID")).startsWith("0000") || !ShopServer.inDates(sale, "BuildDate", r)) continue;
            if (type > 0 && type < types.length && (!types[type].equals(sale.get("BillType"))
                    || (type == 2 && n.signum() > 0) || (type == 3 && n.signum() < 0))) continue;
            if (!r.p("DeptID").isEmpty() && !r.p("DeptID").equals(ShopServer.str(sale.get("DeptID")))) continue;
            if (!r.p("HandID").isEmpty() && !r.p("HandID").equals(ShopServer.str(sale.get("HandID")))) continue;
            if (!r.p("ResID").isEmpty() && !r.p("ResID").equals(ShopServer.str(sale.get("ResID")))) continue;
            if (!ShopServer.str(sale.get("ClassID")).startsWith(r.p("ClassID"))) continue;
            if (!ShopServer.str(sale.get("WareHouseName")).contains(r.p("WareHouseName"))) continue;
            if (!ShopServer.str(sale.get("ClientName")).contains(r.p("ClientName"))) continue;
            String key = r.p("Key");
            if (!key.isEmpty() && !(sale.get("BillID") + " " + sale.get("CodeID") + " " + sale.get("ResName")).contains(key)) continue;
            Map<String, Object> row = new LinkedHashMap<>(sale);
            row.put("ShortName", sale.get("ClientName"));
            rows.add(row);
            number = number.add(n);
            money = money.add(ShopServer.num(sale.get("Money")));
        }
        return ShopServer.map("Code", 200, "Msg", "", "Count", rows.size(), "RowCount", rows.size(),
                "ResNumber", number, "TotalMoney", money,
                "Data", BillRoutes.page(rows, r, 50));
    }

    /**
     * 营业员排行: the stored sale lines ("sales") of the period, of the department and goods class when given,
     * summed per salesperson (HandID): quantity, sales, cost and profit.
     */
    static List<Map<String, Object>> salerRank(ShopServer s, ShopServer.Req r) {
        Map<String, Map<String, Object>> per = new LinkedHashMap<>();
        for (Map<String, Object> sale : s.table("sales")) {
            if (!ShopServer.inDates(sale, "BuildDate", r)) continue;
            if (!r.p("DeptID").isEmpty() && !r.p("DeptID").equals(ShopServer.str(sale.get("DeptID")))) continue;
            if (!ShopServer.str(sale.get("ClassID")).startsWith(r.p("ClassID"))) continue;
            Map<String, Object> row = per.computeIfAbsent(ShopServer.str(sale.get("HandID")), id -> ShopServer.map(
                    "HandID", id, "SalerName", sale.get("HandName"), "Number", BigDecimal.ZERO, "Money", BigDecimal.ZERO,
                    "SaleCost", BigDecimal.ZERO, "Profit", BigDecimal.ZERO));
            BigDecimal money = ShopServer.num(sale.get("Money")), cost = ShopServer.num(sale.get("SaleCost"));
            row.put("Number", ShopServer.num(row.get("Number")).add(ShopServer.num(sale.get("Number"))));
            row.put("Money", ShopServer.num(row.get("Money")).add(money));
            row.put("SaleCost", ShopServer.num(row.get("SaleCost")).add(cost));
            row.put("Profit", ShopServer.num(row.get("Profit")).add(money.subtract(cost)));
        }
        return new ArrayList<>(per.values());
    }
}
