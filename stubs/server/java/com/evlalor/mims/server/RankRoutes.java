// Stand-in for the shop's server: the routes of one area (ranks and reports); see ShopServer.
package com.evlalor.mims.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The ranks sum the stored sale lines ("sales") of the request's period, department, goods class (prefix), key
 * and the other fields the request names (warehouse, client, salesperson, goods), per their key; the detail
 * lists answer the lines themselves. Each answers its rows under the field names of the Model class that the
 * app's call returns (Num or Number, lirun or Lirun, ...). Cost is the line's SaleCost, profit Money - SaleCost.
 * The purchase rank and the purchase daily report read the purchase lines ("buys") the same way; the sale
 * search pages the sale lines; the customer-service reports read the repair bills (KF_WeiXiuBill).
 */
final class RankRoutes {
    private RankRoutes() {
    }

    static void add(ShopServer s) {
        s.api("Rank/GetSalerRankList", r -> salerRank(s, r));
        s.api("Rank/GetSalerRankDetailList", r -> zero(details(s, r, "Number", "CPrice", "lirun", "WareHouseID=WareHouseName"),
                "sPerc", "dbXY", "yjLirun", "kPrice", "pcalc"));
        s.api("Rank/GetDeptRankList", r -> rank(lines(s, "sales", r), l -> str(l, "DeptID"),
                l -> ShopServer.map("DeptID", l.get("DeptID"), "WareHouseID", l.get("DeptName")), "Num", "CPrice", "lirun"));
        s.api("Rank/GetDeptRankDetailList", r -> details(s, r, "Number", "CPrice", "Lirun"));
        s.api("Rank/GetWareHouseRankList", r -> rank(lines(s, "sales", r), l -> str(l, "WareHouseID"),
                l -> ShopServer.map("WareHouseID", l.get("WareHouseID"), "WareHouseName", l.get("WareHouseName")),
                "Number", "CPrice", "Lirun"));
        s.api("Rank/GetWareHouseRankDetailList", r -> details(s, r, "Number", "CPrice", "Lirun"));
        s.api("Rank/GetRankClientList", r -> rank(lines(s, "sales", r), l -> str(l, "ClientID"),
                l -> ShopServer.map("ClientID", l.get("ClientID"), "ClientName", l.get("ClientName")), "Num", "CPrice", "Lirun"));
        s.api("Rank/GetClientRankDetailList", r -> details(s, r, "Num", "CPrice", "Lirun"));
        s.api("Rank/GetResRankList", r -> rank(lines(s, "sales", r), l -> str(l, "ResID"),
                l -> ShopServer.map("ResID", l.get("ResID"), "ResName", l.get("ResName"), "ClassID", l.get("ClassID")),
                "Number", "CPrice", "lirun"));
        s.api("Rank/GetResRankDetailList", r -> details(s, r, "Number", "CPrice", "lirun", "BillId=BillID", "HandId=HandID",
                "WarehouseID=WareHouseID", "WarehouseName=WareHouseName"));
        // 品牌: the goods class of the line; the list shows the class name, which the app reads from ResID
        s.api("Rank/GetBrandRankList", r -> rank(lines(s, "sales", r), l -> str(l, "ClassID"),
                l -> ShopServer.map("ClassID", l.get("ClassID"), "ResID", className(s, str(l, "ClassID"))), "Number", "CPrice", "lirun"));
        s.api("Rank/GetBrandRankDetailList", r -> details(s, r, "Number", "CPrice", "lirun", "BillId=BillID", "HandId=HandID",
                "WarehouseID=WareHouseID", "WarehouseName=WareHouseName"));
        s.api("Rank/GetProviderRankList", r -> page(rank(inArea(s, lines(s, "buys", r), r.p("AreaClassID")), l -> str(l, "ProviderID"),
                l -> ShopServer.map("ProviderID", l.get("ProviderID"), "ProviderName", l.get("ProviderName")), "Number", null, null), r));
        s.api("Report/GetBuyDayReport", r -> page(rank(lines(s, "buys", r),
                l -> ShopServer.day(l.get("BuildDate")) + "/" + str(l, "ProviderID") + "/" + str(l, "ResID") + "/" + str(l, "WareHouseID"),
                l -> ShopServer.map("BuildDate", ShopServer.day(l.get("BuildDate")), "ProviderID", l.get("ProviderID"),
                        "ProviderName", l.get("ProviderName"), "ResID", l.get("ResID"), "ResName", l.get("ResName"),
                        "ClassID", l.get("ClassID"), "WareHouseID", l.get("WareHouseID"), "WareHouseName", l.get("WareHouseName"),
                        "DeptID", l.get("DeptID")), "Number", null, null), r));
        s.api("SaleSearch/GetCodePageList", r -> search(s, r, "code"));
        s.api("SaleSearch/GetKaPageList", r -> search(s, r, "ka"));
        s.api("SaleSearch/GetOtherPageList", r -> search(s, r, "other"));
        s.api("SaleSearch/GetOtherPageListEx", r -> search(s, r, "other"));
        s.api("SaleSearch/GetOtherSum", r -> search(s, r, "other"));
        s.api("CustomerService/GetBillLiRunList", r -> kfProfit(s, r));
        s.api("CustomerService/GetKFBillSum", r -> kfSum(s, r));
    }

    /**
     * 营业员排行: the stored sale lines ("sales") of the period, of the department and goods class when given,
     * summed per salesperson (HandID): quantity, sales, cost and profit (and the lines' Grade, NegotiateProfit
     * and ControlPrice, 0 when they have none).
     */
    static List<Map<String, Object>> salerRank(ShopServer s, ShopServer.Req r) {
        List<Map<String, Object>> out = rank(lines(s, "sales", r), l -> str(l, "HandID"),
                l -> ShopServer.map("HandID", l.get("HandID"), "SalerName", l.get("HandName")), "Number", "SaleCost", "Profit");
        for (Map<String, Object> row : out)
            for (String f : new String[]{"Grade", "NegotiateProfit", "ControlPrice"}) row.put(f, BigDecimal.ZERO);
        for (Map<String, Object> l : lines(s, "sales", r))
            for (Map<String, Object> row : out)
                if (str(l, "HandID").equals(str(row, "HandID")))
                    for (String f : new String[]{"Grade", "NegotiateProfit", "ControlPrice"})
                        row.put(f, ShopServer.num(row.get(f)).add(ShopServer.num(l.get(f))));
        return out;
    }

    /**
     * The stored lines of a table that the request selects: BuildDate within StartDate..EndDate, the goods
     * class in ClassID (see {@link #inClasses}), the warehouse of the class Class3ID, and every other request
     * field that names a line field (DeptID, WareHouseID, ClientID, HandID, ResID, ProviderID, ...; Key: any text
     * of the line) as the generic lists match them.
     */
    static List<Map<String, Object>> lines(ShopServer s, String table, ShopServer.Req r) {
        Map<String, Object> rest = new LinkedHashMap<>(r.params);
        rest.keySet().removeIf(k -> k.equalsIgnoreCase("ClassID") || k.equalsIgnoreCase("Type"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : s.select(table, rest))
            if (ShopServer.inDates(l, "BuildDate", r) && inClasses(str(l, "ClassID"), r.p("ClassID"))
                    && StockRoutes.ofClass(s, l.get("WareHouseID"), r.p("Class3ID"))) out.add(l);
        return out;
    }

    /** The purchase lines whose provider lies in the area class (a prefix of the provider's ClassID) when given. */
    private static List<Map<String, Object>> inArea(ShopServer s, List<Map<String, Object>> lines, String area) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : lines) {
            Map<String, Object> p = s.row("providers", "ProviderID", str(l, "ProviderID"));
            if (area.isEmpty() || p != null && str(p, "ClassID").startsWith(area)) out.add(l);
        }
        return out;
    }

    /**
     * Sums the lines per key into one row each (made from its first line by head): the quantity under the
     * name num, Money, and, when named, the cost (SaleCost) and the profit (Money - SaleCost).
     */
    static List<Map<String, Object>> rank(List<Map<String, Object>> lines, Function<Map<String, Object>, String> key,
                                          Function<Map<String, Object>, Map<String, Object>> head,
                                          String num, String cost, String profit) {
        Map<String, Map<String, Object>> per = new LinkedHashMap<>();
        for (Map<String, Object> l : lines) {
            Map<String, Object> row = per.computeIfAbsent(key.apply(l), k -> head.apply(l));
            add(row, num, ShopServer.num(l.get("Number")));
            add(row, "Money", ShopServer.num(l.get("Money")));
            if (cost != null) add(row, cost, ShopServer.num(l.get("SaleCost")));
            if (profit != null) add(row, profit, ShopServer.num(l.get("Money")).subtract(ShopServer.num(l.get("SaleCost"))));
        }
        return new ArrayList<>(per.values());
    }

    /**
     * The sale lines the request selects, each as a detail row: the line's fields, its quantity under num,
     * cost and profit under their names, and "To=From" copies of line fields under the Model's names.
     */
    static List<Map<String, Object>> details(ShopServer s, ShopServer.Req r, String num, String cost, String profit,
                                             String... copies) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : lines(s, "sales", r)) {
            Map<String, Object> row = new LinkedHashMap<>(l);
            row.put(num, ShopServer.num(l.get("Number")));
            row.put(cost, ShopServer.num(l.get("SaleCost")));
            row.put(profit, ShopServer.num(l.get("Money")).subtract(ShopServer.num(l.get("SaleCost"))));
            for (String c : copies) row.put(c.substring(0, c.indexOf('=')), l.get(c.substring(c.indexOf('=') + 1)));
            out.add(row);
        }
        return out;
    }

    /** The page envelope {Code, Msg, Count, totalRow {Number, Money}, Data} of the rows. */
    static Map<String, Object> page(List<Map<String, Object>> rows, ShopServer.Req r) {
        BigDecimal number = BigDecimal.ZERO, money = BigDecimal.ZERO;
        for (Map<String, Object> row : rows) {
            number = number.add(ShopServer.num(row.get("Number")));
            money = money.add(ShopServer.num(row.get("Money")));
        }
        return ShopServer.map("Code", 200, "Msg", "", "Count", rows.size(),
                "totalRow", ShopServer.map("Number", number, "Money", money), "Data", rows);
    }

    /**
     * 销售查询: the sale lines of the user's department of one kind (code: phones with a serial code; ka: SIM
     * cards, class 0001...; other: lines without a code), of the sale type (1 sale XS, 2 exchanged in, 3
     * exchanged out (XH lines with negative or positive quantity), 4 return XT; 0 all), newest first, one page
     * (pageIndex from 1, pageSize) with the totals of all of them (PageDataBean).
     */
    static Map<String, Object> search(ShopServer s, ShopServer.Req r, String kind) {
        List<Map<String, Object>> all = new ArrayList<>();
        int type = r.p("Type").isEmpty() ? 0 : Integer.parseInt(r.p("Type"));
        for (Map<String, Object> l : lines(s, "sales", r)) {
            boolean code = !str(l, "CodeID").isEmpty(), ka = code && str(l, "ClassID").startsWith("0001");
            if (!kind.equals(ka ? "ka" : code ? "code" : "other")) continue;
            String bill = str(l, "BillType");
            int sign = ShopServer.num(l.get("Number")).signum();
            if (type == 1 && !bill.equals("XS") || type == 4 && !bill.equals("XT")
                    || type == 2 && !(bill.equals("XH") && sign < 0) || type == 3 && !(bill.equals("XH") && sign > 0)) continue;
            all.add(l);
        }
        all.sort((a, b) -> ShopServer.time(b.get("BuildDate")).compareTo(ShopServer.time(a.get("BuildDate"))));
        int size = r.p("pageSize").isEmpty() ? Math.max(all.size(), 1) : Integer.parseInt(r.p("pageSize"));
        int index = r.p("pageIndex").isEmpty() ? 1 : Integer.parseInt(r.p("pageIndex"));
        BigDecimal number = BigDecimal.ZERO, money = BigDecimal.ZERO;
        for (Map<String, Object> l : all) {
            number = number.add(ShopServer.num(l.get("Number")));
            money = money.add(ShopServer.num(l.get("Money")));
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
            Map<String, Object> l = all.get(i);
            data.add(ShopServer.map("BillID", l.get("BillID"), "Number", ShopServer.num(l.get("Number")).intValue(),
                    "Money", l.get("Money"), "CodeID", l.get("CodeID"), "WareHouseName", l.get("WareHouseName"),
                    "ResName", l.get("ResName"), "Color", l.get("Color"), "ShortName", l.get("ClientName"),
                    "BuildDate", l.get("BuildDate")));
        }
        return ShopServer.map("Code", 200, "Msg", "", "Count", data.size(), "TotalNumber", number.intValue(),
                "TotalCount", all.size(), "RowCount", all.size(), "ResNumber", number.intValue(), "TotalMoney", money,
                "Data", data);
    }

    /**
     * 单据利润: the repair bills (KF_WeiXiuBill) of the period (BillDate), of the taker (sTaker) when given and
     * the key: what the customer paid (BillMoney) as Accept, the repair price (sWxPrice) as Cost, and the profit.
     */
    static List<Map<String, Object>> kfProfit(ShopServer s, ShopServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : kfBills(s, r)) {
            BigDecimal accept = ShopServer.num(b.get("BillMoney")), cost = ShopServer.num(b.get("sWxPrice"));
            out.add(ShopServer.map("ID", b.get("ID"), "BillID", b.get("BillID"), "Cost", cost, "Accept", accept,
                    "Profit", accept.subtract(cost), "sTaker", b.get("sTaker"), "BillState", b.get("BillState"), "Number", 1));
        }
        return out;
    }

    /** 单据汇总: the repair bills of the period and key counted per state (ID: 1, 2, ... in order of the states). */
    static List<Map<String, Object>> kfSum(ShopServer s, ShopServer.Req r) {
        Map<String, Map<String, Object>> per = new LinkedHashMap<>();
        for (Map<String, Object> b : kfBills(s, r)) {
            Map<String, Object> row = per.computeIfAbsent(str(b, "BillState"),
                    st -> ShopServer.map("ID", per.size() + 1, "BillState", st, "Number", 0));
            row.put("Number", (Integer) row.get("Number") + 1);
        }
        return new ArrayList<>(per.values());
    }

    private static List<Map<String, Object>> kfBills(ShopServer s, ShopServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : s.select("KF_WeiXiuBill", r.params))
            if (ShopServer.inDates(b, "BillDate", r)) out.add(b);
        return out;
    }

    /**
     * 供应商销售分析 (Provider/GetProviderAnalyseList, registered by FinanceRoutes): the sale lines of the period
     * summed per provider of the goods sold (see {@link #provider}), of the providers of the area class
     * (ClassID, a prefix of the provider's ClassID, its area) when given: Number, Money, CPrice, LiRun.
     */
    static Map<String, Object> providerAnalyse(ShopServer s, ShopServer.Req r) {
        Map<String, Map<String, Object>> per = new LinkedHashMap<>();
        for (Map<String, Object> l : providerLines(s, r)) {
            Map<String, Object> p = provider(s, l);
            Map<String, Object> row = per.computeIfAbsent(str(p, "ProviderID"), id -> ShopServer.map(
                    "ProviderID", id, "ProviderName", p.get("ProviderName"), "Number", 0));
            row.put("Number", (Integer) row.get("Number") + ShopServer.num(l.get("Number")).intValue());
            add(row, "Money", ShopServer.num(l.get("Money")));
            add(row, "CPrice", ShopServer.num(l.get("SaleCost")));
            add(row, "LiRun", ShopServer.num(l.get("Money")).subtract(ShopServer.num(l.get("SaleCost"))));
        }
        List<Map<String, Object>> rows = new ArrayList<>(per.values());
        return ShopServer.map("Code", 200, "Msg", "", "Count", rows.size(), "Data", rows);
    }

    /**
     * 供应商销售明细 (Provider/GetProviderAnalyseDetails, registered by FinanceRoutes): the sale lines of the
     * period whose goods came from the provider named (ProviderName), of the goods name (ResName) and key when
     * given, as XSV_Code_Out rows (sale price, cost, profit).
     */
    static Map<String, Object> providerAnalyseDetails(ShopServer s, ShopServer.Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> l : providerLines(s, r)) {
            Map<String, Object> p = provider(s, l);
            if (!r.p("ProviderName").isEmpty() && !r.p("ProviderName").equals(str(p, "ProviderName"))) continue;
            if (!str(l, "ResName").contains(r.p("ResName"))) continue;
            Map<String, Object> row = new LinkedHashMap<>(l);
            row.put("Number", ShopServer.num(l.get("Number")).intValue());
            row.put("CPrice", ShopServer.num(l.get("SaleCost")));
            row.put("lirun", ShopServer.num(l.get("Money")).subtract(ShopServer.num(l.get("SaleCost"))));
            row.put("ProviderName", p.get("ProviderName"));
            rows.add(row);
        }
        return ShopServer.map("Code", 200, "Msg", "", "Count", rows.size(), "Data", rows);
    }

    /** The sale lines of the period and key whose goods came from a provider of the area class (ClassID) when given. */
    private static List<Map<String, Object>> providerLines(ShopServer s, ShopServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : s.select("sales", ShopServer.map("Key", r.p("Key"))))
            if (ShopServer.inDates(l, "BuildDate", r) && !provider(s, l).isEmpty()
                    && (r.p("ClassID").isEmpty() || str(provider(s, l), "ClassID").startsWith(r.p("ClassID"))))
                out.add(l);
        return out;
    }

    /**
     * The provider of a sold line's goods: of the purchase line ("buys") of its serial code, else of the last
     * purchase of the goods item before the sale; the provider's row (ProviderID and ProviderName of the purchase line when the
     * provider is not stored); empty when never bought.
     */
    static Map<String, Object> provider(ShopServer s, Map<String, Object> sale) {
        Map<String, Object> buy = null;
        for (Map<String, Object> b : s.table("buys")) {
            if (!str(sale, "CodeID").isEmpty() && str(sale, "CodeID").equals(str(b, "CodeID"))) {
                buy = b;
                break;
            }
            if (str(sale, "ResID").equals(str(b, "ResID")) && ShopServer.num(b.get("Number")).signum() > 0
                    && ShopServer.time(b.get("BuildDate")).compareTo(ShopServer.time(sale.get("BuildDate"))) <= 0
                    && (buy == null || ShopServer.time(b.get("BuildDate")).compareTo(ShopServer.time(buy.get("BuildDate"))) > 0)) buy = b;
        }
        if (buy == null) return new LinkedHashMap<>();
        for (Map<String, Object> p : s.table("providers"))
            if (str(p, "ProviderID").equals(str(buy, "ProviderID"))) return p;
        return ShopServer.map("ProviderID", buy.get("ProviderID"), "ProviderName", buy.get("ProviderName"));
    }

    /** True when the goods class is one of the classes picked ("0000,0002": comma-separated) or under one; "" is all. */
    static boolean inClasses(String classID, String picked) {
        for (String c : picked.split(","))
            if (classID.startsWith(c.trim())) return true;
        return false;
    }

    /** The name of a goods class (its id when unknown). */
    static String className(ShopServer s, String classID) {
        for (Map<String, Object> c : s.table("classes"))
            if (str(c, "ClassID").equals(classID)) return str(c, "ClassName");
        return classID;
    }

    /** The rows with these amounts (rebate, agreed profit, ...) as the lines hold them, 0 when they hold none. */
    private static List<Map<String, Object>> zero(List<Map<String, Object>> rows, String... fields) {
        for (Map<String, Object> row : rows)
            for (String f : fields) row.put(f, ShopServer.num(row.get(f)));
        return rows;
    }

    private static void add(Map<String, Object> row, String field, BigDecimal v) {
        row.put(field, ShopServer.num(row.get(field)).add(v));
    }

    private static String str(Map<String, Object> row, String field) {
        return ShopServer.str(row.get(field));
    }
}
