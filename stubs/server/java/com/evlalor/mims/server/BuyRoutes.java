// Stand-in for the shop's server: the routes of one area (purchase order, purchase in, payment, purchase queries); see ShopServer.
package com.evlalor.mims.server;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BuyRoutes {
    private BuyRoutes() {
    }

    static void add(ShopServer s) {
        s.api("BuyOrder/GetBuyOrderDetailList", r -> buyOrders(s, r));
        s.api("Buy/BuyOrderSubmit", r -> order(s, r));
        s.api("Buy/IsCodeIn", r -> s.row("codes", "CodeID", r.p("CodeID")) != null); // the serial code is in stock
        s.api("Buy/doBuy", r -> buy(s, r, false));
        s.api("Buy/doBuy2", r -> buy(s, r, true));
        s.api("Buy/PayBillSubmit", r -> pay(s, r));
        s.api("Buy/GetCodeList", r -> search(s, r, true));
        s.api("Buy/GetOtherList", r -> search(s, r, false));
        // the sales return's look-up of the last purchase of an accessory
        s.api("Buy/GetLastBuyOther", r -> lastBuy(s, r.p("ResID")));
    }

    /**
     * 采购订单 (form ProviderID, InvoiceID, HandID, EmplID, Remark, OrderList "ResID:Color:Config:Number:Price;..."):
     * the order (CGT_BillM_BuyOrder, state 0) and its lines (CGT_BillD_BuyOrder); mMsg the new id (CD...).
     */
    static Object order(ShopServer s, ShopServer.Req r) {
        Map<String, Object> provider = s.row("providers", "ProviderID", r.p("ProviderID"));
        if (provider == null) return ShopServer.result(false, "请选择供应商");
        List<String[]> items = new ArrayList<>();
        for (String item : r.p("OrderList").split(";"))
            if (!item.isEmpty()) items.add(item.split(":", -1));
        if (items.isEmpty()) return ShopServer.result(false, "请添加商品");
        for (String[] item : items)
            if (item.length < 5 || s.row("resources", "ResID", item[0]) == null) return ShopServer.result(false, "没有该商品：" + item[0]);
        String id = s.newId("CGT_BillM_BuyOrder", "BillID", "CD");
        BigDecimal total = BigDecimal.ZERO;
        int n = 0;
        for (String[] item : items) {
            BigDecimal number = ShopServer.num(item[3]), price = ShopServer.num(item[4]), money = number.multiply(price);
            total = total.add(money);
            s.table("CGT_BillD_BuyOrder").add(ShopServer.map("DetailID", ++n, "BillID", id, "ResID", item[0],
                    "ResName", s.row("resources", "ResID", item[0]).get("ResName"), "ShortName", provider.get("ShortName"),
                    "Number", number, "Price", price, "Scot", BigDecimal.ZERO, "Money", money, "PriceIncludeCess", price,
                    "MoneyIncludeCess", money, "Cess", BigDecimal.ZERO, "IsPriceKeep", 0, "IsBenefit", 0,
                    "BenefitMoney", BigDecimal.ZERO, "ShiShou", money, "config", item[2], "color", item[1], "sCodeLst", ""));
        }
        s.table("CGT_BillM_BuyOrder").add(ShopServer.map("BillID", id, "ProviderID", r.p("ProviderID"), "EmplID", r.p("EmplID"),
                "BillAllMoney", total, "BuildDate", now(), "DeliveryDate", ShopServer.day(now()), "InvoiceID", r.p("InvoiceID"),
                "DeferPayDay", 0, "AdvancePay_Should", BigDecimal.ZERO, "Remark", r.p("Remark"), "BillState", 0,
                "HandID", r.p("HandID"), "HandName", name(s, r.p("HandID"))));
        return ShopServer.result(true, id);
    }

    /**
     * 采购入库 (JSON BuyBean: billm, codelist, otherlist): the bill (CGT_BillM_Buy with CGT_BillD_Buy and
     * CGT_BillD_BuyOther; its provider and warehouse those of the first line, its money the lines' sum, paid at once
     * (IsPay 1) when a subject was chosen); the codes and quantities go into stock (codes, others), the lines into
     * "buys", the money into "entries" (credit to the subject paid, else to each line's provider). A code already
     * in stock or a line without provider, goods or warehouse is refused. 采购挂单 (hold): only the held bill
     * (CGT_BillM_Buy2 with CGT_BillD_Buy2 and CGT_BillD_BuyOther2, state 0). mMsg the new id (CG..., CY...).
     */
    @SuppressWarnings("unchecked")
    static Object buy(ShopServer s, ShopServer.Req r, boolean hold) {
        Map<String, Object> body = r.body instanceof Map ? (Map<String, Object>) r.body : new LinkedHashMap<>();
        Map<String, Object> head = body.get("billm") instanceof Map ? (Map<String, Object>) body.get("billm") : new LinkedHashMap<>();
        List<Map<String, Object>> codes = lines(body.get("codelist")), others = lines(body.get("otherlist"));
        List<Map<String, Object>> all = new ArrayList<>(codes);
        all.addAll(others);
        if (all.isEmpty()) return ShopServer.result(false, "请录入商品");
        for (Map<String, Object> line : all) {
            if (s.row("providers", "ProviderID", str(line, "ProviderID")) == null) return ShopServer.result(false, "请选择供应商");
            if (s.row("resources", "ResID", str(line, "ResID")) == null) return ShopServer.result(false, "请选择商品");
            if (s.row("warehouses", "WareHouseID", str(line, "WareHouseID")) == null) return ShopServer.result(false, "请选择仓库");
        }
        for (Map<String, Object> line : codes)
            if (s.row("codes", "CodeID", str(line, "CodeID")) != null)
                return ShopServer.result(false, "串号" + str(line, "CodeID") + "已存在");
        String day = now(), operator = str(head, "OperatorID");
        Map<String, Object> subject = s.row("subjects", "SubjectID", str(head, "SubjectID"));
        String id = s.newId(hold ? "CGT_BillM_Buy2" : "CGT_BillM_Buy", "BillID", hold ? "CY" : "CG");
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> line : all) {
            Map<String, Object> goods = StockRoutes.resource(s, str(line, "ResID"));
            line.put("BillID", id);
            line.put("ResName", goods.get("ResName"));
            line.put("ProviderName", s.row("providers", "ProviderID", str(line, "ProviderID")).get("ProviderName"));
            line.put("HandName", name(s, str(line, "HandID")));
            line.put("WareHouseName", s.row("warehouses", "WareHouseID", str(line, "WareHouseID")).get("WareHouseName"));
            line.put("Money", ShopServer.num(line.get("Price")).multiply(ShopServer.num(line.get("Number"))));
            if (codes.contains(line) && str(line, "Config").isEmpty()) line.put("Config", goods.get("Config"));
            total = total.add((BigDecimal) line.get("Money"));
        }
        s.table(hold ? "CGT_BillD_Buy2" : "CGT_BillD_Buy").addAll(codes);
        s.table(hold ? "CGT_BillD_BuyOther2" : "CGT_BillD_BuyOther").addAll(others);
        if (hold) {
            s.table("CGT_BillM_Buy2").add(ShopServer.map("BillID", id, "OperatorID", operator, "OperatorName", name(s, operator),
                    "BuildDate", day, "Remark", str(head, "Remark"), "BillState", 0, "BillMoney", total));
            return ShopServer.result(true, id);
        }
        Map<String, Object> first = all.get(0);
        Map<String, Object> house = s.row("warehouses", "WareHouseID", str(first, "WareHouseID"));
        Map<String, Object> dept = s.row("departments", "DeptID", str(house, "opDept"));
        s.table("CGT_BillM_Buy").add(ShopServer.map("BillID", id, "WareHouseID", first.get("WareHouseID"), "OperatorID", operator,
                "OperatorName", name(s, operator), "HandID", head.get("HandID"), "BuildDate", day, "Remark", str(head, "Remark"),
                "BillState", 1, "BillMoney", total, "ProviderID", first.get("ProviderID"), "IsPay", subject == null ? 0 : 1,
                "SubjectID", subject == null ? "" : subject.get("SubjectID"), "SubjectName", subject == null ? "" : subject.get("SubjectName")));
        Map<String, BigDecimal> owed = new LinkedHashMap<>();
        for (Map<String, Object> line : all) {
            Map<String, Object> goods = StockRoutes.resource(s, str(line, "ResID"));
            boolean code = codes.contains(line);
            if (code) {
                s.table("codes").add(ShopServer.map("CodeID", line.get("CodeID"), "ResID", line.get("ResID"), "ResName", line.get("ResName"),
                        "ClassID", goods.get("ClassID"), "Color", str(line, "Color"), "Price", goods.get("LPrice"), "Money", line.get("Price"),
                        "WareHouseID", line.get("WareHouseID"), "WareHouseName", line.get("WareHouseName"), "age", 0));
            } else {
                Map<String, Object> have = null;
                for (Map<String, Object> o : s.table("others"))
                    if (str(o, "ResID").equals(str(line, "ResID")) && str(o, "WareHouseID").equals(str(line, "WareHouseID"))
                            && str(o, "Color").equals(str(line, "Color"))) have = o;
                if (have == null) {
                    s.table("others").add(ShopServer.map("ResID", line.get("ResID"), "WareHouseID", line.get("WareHouseID"),
                            "ResName", line.get("ResName"), "WareHouseName", line.get("WareHouseName"), "Price", line.get("Price"),
                            "Number", ShopServer.num(line.get("Number")), "Money", line.get("Money"), "Color", str(line, "Color")));
                } else {
                    have.put("Number", ShopServer.num(have.get("Number")).add(ShopServer.num(line.get("Number"))));
                    have.put("Money", ShopServer.num(have.get("Money")).add((BigDecimal) line.get("Money")));
                }
            }
            s.table("buys").add(ShopServer.map("BillID", id, "BillType", "CG", "BuildDate", day, "DeptID", house.get("opDept"),
                    "DeptName", dept == null ? "" : dept.get("DeptName"), "WareHouseID", line.get("WareHouseID"),
                    "WareHouseName", line.get("WareHouseName"), "HandID", line.get("HandID"), "HandName", line.get("HandName"),
                    "ProviderID", line.get("ProviderID"), "ProviderName", line.get("ProviderName"), "ResID", line.get("ResID"),
                    "ResName", line.get("ResName"), "ClassID", goods.get("ClassID"), "Color", str(line, "Color"),
                    "CodeID", code ? line.get("CodeID") : "", "Number", ShopServer.num(line.get("Number")), "Price", line.get("Price"),
                    "Money", line.get("Money")));
            owed.merge(str(line, "ProviderID"), (BigDecimal) line.get("Money"), BigDecimal::add);
        }
        if (subject != null) {
            entry(s, id, "CG", day, house.get("opDept"), "采购入库", BigDecimal.ZERO, total,
                    "SubjectID", subject.get("SubjectID"), "SubjectName", subject.get("SubjectName"));
        } else {
            for (Map.Entry<String, BigDecimal> e : owed.entrySet())
                entry(s, id, "CG", day, house.get("opDept"), "采购入库", BigDecimal.ZERO, e.getValue(),
                        "ProviderID", e.getKey(), "ProviderName", s.row("providers", "ProviderID", e.getKey()).get("ProviderName"));
        }
        return ShopServer.result(true, id);
    }

    /**
     * 采购付款 (form ProviderID, SubjectID, EmplID, HandID, Money, Remark): the payment (ZJT_Pay) and its postings
     * (debit to the provider, credit to the subject); mMsg the new id (FK...).
     */
    static Object pay(ShopServer s, ShopServer.Req r) {
        Map<String, Object> provider = s.row("providers", "ProviderID", r.p("ProviderID"));
        Map<String, Object> subject = s.row("subjects", "SubjectID", r.p("SubjectID"));
        BigDecimal money = ShopServer.num(r.p("Money"));
        if (provider == null) return ShopServer.result(false, "请选择供应商");
        if (subject == null) return ShopServer.result(false, "请选择科目");
        if (money.signum() <= 0) return ShopServer.result(false, "请输入有效金额");
        String id = s.newId("ZJT_Pay", "BillID", "FK"), day = now();
        s.table("ZJT_Pay").add(ShopServer.map("BillID", id, "BuildDate", day, "Money", money, "Remark", r.p("Remark"),
                "ProviderID", provider.get("ProviderID"), "ProviderName", provider.get("ProviderName"), "ClientID", "",
                "EmplID", r.p("EmplID"), "HandID", r.p("HandID"), "HandName", name(s, r.p("HandID")),
                "OperatorName", name(s, r.p("EmplID")), "State", 1, "SubjectID", subject.get("SubjectID"),
                "SubjectName", subject.get("SubjectName"), "AcceptOrPayMode", "", "PaperNumber", 0));
        Map<String, Object> empl = s.row("employees", "EmplID", r.p("EmplID"));
        Object dept = empl == null ? "" : empl.get("DeptID");
        entry(s, id, "FK", day, dept, r.p("Remark"), money, BigDecimal.ZERO,
                "ProviderID", provider.get("ProviderID"), "ProviderName", provider.get("ProviderName"));
        entry(s, id, "FK", day, dept, r.p("Remark"), BigDecimal.ZERO, money,
                "SubjectID", subject.get("SubjectID"), "SubjectName", subject.get("SubjectName"));
        return ShopServer.result(true, id);
    }

    /**
     * 采购查询 (JSON BuySearchCodeRequest): the purchase lines ("buys") the request selects (see RankRoutes.lines:
     * dates, department, goods class, warehouse name, handler, goods, provider, key), those with a serial code
     * (not SIM cards) or those without, of the purchase type nType (1 purchase CG, 2 exchanged in and 3 exchanged
     * out (CH lines of positive or negative quantity), 4 return CT; 0 all), newest first: one page with the
     * provider's short name and the handler's name, in {Code, Msg, Count (all rows), totalRow {Number, Money}, Data}.
     */
    static Map<String, Object> search(ShopServer s, ShopServer.Req r, boolean codes) {
        int type = ShopServer.num(r.p("nType")).intValue();
        List<Map<String, Object>> rows = new ArrayList<>();
        BigDecimal number = BigDecimal.ZERO, money = BigDecimal.ZERO;
        for (Map<String, Object> l : RankRoutes.lines(s, "buys", r)) {
            boolean code = !str(l, "CodeID").isEmpty();
            if (codes != code || code && str(l, "ClassID").startsWith("0001")) continue;
            String bill = str(l, "BillType");
            int sign = ShopServer.num(l.get("Number")).signum();
            if (type == 1 && !bill.equals("CG") || type == 4 && !bill.equals("CT")
                    || type == 2 && !(bill.equals("CH") && sign > 0) || type == 3 && !(bill.equals("CH") && sign < 0)) continue;
            Map<String, Object> row = new LinkedHashMap<>(l);
            Map<String, Object> provider = s.row("providers", "ProviderID", str(l, "ProviderID"));
            row.put("ShortName", provider == null ? l.get("ProviderName") : provider.get("ShortName"));
            row.put("EmplName", l.get("HandName"));
            row.put("ClassName", RankRoutes.className(s, str(l, "ClassID")));
            rows.add(row);
            number = number.add(ShopServer.num(l.get("Number")));
            money = money.add(ShopServer.num(l.get("Money")));
        }
        rows.sort((a, b) -> ShopServer.time(b.get("BuildDate")).compareTo(ShopServer.time(a.get("BuildDate"))));
        return ShopServer.map("Code", 200, "Msg", "", "Count", rows.size(), "totalRow", ShopServer.map("Number", number, "Money", money),
                "Data", BillRoutes.page(rows, r, 50));
    }

    /** One posting of a bill (see ShopServer: "entries"), to the account named by the last fields. */
    static void entry(ShopServer s, String billID, String type, String day, Object dept, String remark,
                      BigDecimal debit, BigDecimal lender, Object... account) {
        Map<String, Object> row = ShopServer.map("BillID", billID, "BillType", type, "NoteDate", day, "DeptID", dept,
                "Remark", remark, "Debit", debit, "Lender", lender);
        row.putAll(ShopServer.map(account));
        s.table("entries").add(row);
    }

    /** The rows of a posted JSON list (none when it is not one). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> lines(Object list) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (list instanceof List)
            for (Object o : (List<?>) list)
                if (o instanceof Map) out.add(new LinkedHashMap<>((Map<String, Object>) o));
        return out;
    }


    /** The name of an employee (the id itself when unknown). */
    private static String name(ShopServer s, String emplID) {
        Map<String, Object> e = s.row("employees", "EmplID", emplID);
        return e == null ? emplID : str(e, "EmplName");
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    private static String str(Map<String, Object> row, String field) {
        return ShopServer.str(row.get(field));

    }

    /**
     * 最近一次采购 (ResID): the last purchase line (CG, no serial code) of the accessory in "buys", in the list
     * envelope {Code 0, Msg, Count, Data}; Count 0 when it was never bought.
     */
    static Map<String, Object> lastBuy(ShopServer s, String resID) {
        Map<String, Object> last = null;
        for (Map<String, Object> l : s.table("buys"))
            if (!resID.isEmpty() && resID.equals(ShopServer.str(l.get("ResID"))) && "CG".equals(l.get("BillType"))
                    && ShopServer.str(l.get("CodeID")).isEmpty()
                    && (last == null || ShopServer.time(l.get("BuildDate")).compareTo(ShopServer.time(last.get("BuildDate"))) >= 0))
                last = l;
        return ShopServer.map("Code", 0, "Msg", "", "Count", last == null ? 0 : 1, "Data", last);
    }

    /**
     * 采购订单查询 (JSON BuyOrderSearchRequest): the lines of the purchase orders (CGT_BillD_BuyOrder) with the
     * provider's short name, filtered by the order's period, state (-1 all), provider and handler name, the goods
     * and goods class and the key (order id, goods); one page in {Code, Msg, Count (all rows), Data}.
     */
    static Map<String, Object> buyOrders(ShopServer s, ShopServer.Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> line : s.table("CGT_BillD_BuyOrder")) {
            Map<String, Object> order = BillRoutes.bill(s, "CGT_BillM_BuyOrder", line.get("BillID"));
            if (order == null || !ShopServer.inDates(order, "BuildDate", r)) continue;
            String state = r.p("BillState");
            if (!state.isEmpty() && !state.equals("-1") && ShopServer.num(order.get("BillState")).intValue() != Integer.parseInt(state))
                continue;
            if (!r.p("ProviderID").isEmpty() && !r.p("ProviderID").equals(ShopServer.str(order.get("ProviderID")))) continue;
            if (!r.p("HandName").isEmpty() && !r.p("HandName").equals(ShopServer.str(order.get("HandName")))) continue;
            if (!r.p("ResID").isEmpty() && !r.p("ResID").equals(ShopServer.str(line.get("ResID")))) continue;
            if (!ShopServer.str(StockRoutes.resource(s, ShopServer.str(line.get("ResID"))).get("ClassID")).startsWith(r.p("ResClassID")))
                continue;
            String key = r.p("Key");
            if (!key.isEmpty() && !(line.get("BillID") + " " + line.get("ResName")).contains(key)) continue;
            Map<String, Object> row = new LinkedHashMap<>(line);
            for (Map<String, Object> p : s.table("providers"))
                if (ShopServer.str(p.get("ProviderID")).equals(ShopServer.str(order.get("ProviderID")))) row.put("ShortName", p.get("ShortName"));
            rows.add(row);
        }
        return ShopServer.map("Code", 200, "Msg", "", "Count", rows.size(),
                "Data", BillRoutes.page(rows, r, 20));
    }
}
