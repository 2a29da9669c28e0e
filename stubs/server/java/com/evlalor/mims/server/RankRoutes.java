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
