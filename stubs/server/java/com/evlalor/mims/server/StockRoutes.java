// Stand-in for the shop's server: the routes of one area (stock ledger, stock detail, serial lists, trace,
// transfer, stock taking); see ShopServer.
//
// Tables written here besides the stock rows (codes, kas, others): the transfers, CKT_BillM_Remove (the bill:
// BillID, BuildDate, OperatorID, HandID, RemType, WareHouseID/WareHouseName (from), TWareHouseID/TWareHouseName
// (to), TDeptID (the receiving department), BillState 0 waiting for the receiving department, 1 confirmed or
// moved at once, with RemTaker and TakeDate) with its lines CKT_BillD_Remove (serial codes and cards) and
// CKT_BillD_RemoveOther (accessory quantities), both with FWareHouseID/FWareHouseName and
// TWareHouseID/TWareHouseName; and the stock takings, CKV_StockTaking (one row per counted code or goods item:
// ID, TakingDate, WareHouseID, WareHouseName, ClassID (0000 codes, 0002 goods), ResID, ResName, CodeID, Number,
// OperatorID, OperatorName, BuildDate).
// Seeded in seed-stock.json.
package com.evlalor.mims.server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StockRoutes {
    private StockRoutes() {
    }

    static void add(ShopServer s) {
        s.api("WareHouse/GetWareHouseList", r -> stock(s, r));
        s.api("WareHouse/GetOtherDetailList", r -> others(s, r, false));
        s.api("WareHouse/GetCodeDetailList", r -> codeDetails(s, r));
        s.api("WareHouse/GetWareHouseResCount", r -> resCount(s, r));
        s.api("WareHouseDetail/GetCodePageListEx", r -> codePage(s, r));
        s.api("WareHouseDetail/GetKaList", r -> kaList(s, r));
        s.api("WareHouseDetail/GetOtherList", r -> others(s, r, false));
        s.api("WareHouseDetail/GetOtherList2", r -> others(s, r, true));
        s.api("Trace/GetCodeList", r -> trace(s, r));
        s.api("ResMove/GetList", r -> pendingMoves(s, r));
        s.api("ResMove/AddBill", r -> addMove(s, r));
        s.api("ResMove/GetCodeList", BillRoutes.lines(s, "CKT_BillD_Remove"));
        s.api("ResMove/GetOtherList", BillRoutes.lines(s, "CKT_BillD_RemoveOther"));
        s.api("ResMove/SaveBill", r -> confirmMoves(s, r));
        s.api("StockTaking/Add", r -> addTaking(s, r));
        s.api("StockTaking/GetCodeList", r -> takings(s, r));
    }

    /**
     * 库存总帐: what is in stock, per warehouse and goods item: the serial codes ("codes"), the cards ("kas")
     * and the accessory quantities ("others"), for the department's warehouses, the warehouse and goods
     * names, the goods classes (comma-joined, see RankRoutes.inClasses), the warehouse class and the keys when
     * given; ZeroNum / ZeroPrice (数量不为零 / 价格不为零) leave out the rows without quantity / price. Money is
     * the cost: a code's or card's Money, Number x Price for goods.
     */
    static List<Map<String, Object>> stock(ShopServer s, ShopServer.Req r) {
        Map<String, Map<String, Object>> per = new LinkedHashMap<>();
        for (String table : new String[]{"codes", "kas", "others"}) {
            for (Map<String, Object> item : s.table(table)) {
                String wh = ShopServer.str(item.get("WareHouseID")), res = ShopServer.str(item.get("ResID"));
                Map<String, Object> goods = resource(s, res);
                if (!inDept(s, wh, r.p("DeptID")) || !ofClass(s, wh, r.p("WareHouseClassID"))) continue;
                if (!ShopServer.str(item.get("WareHouseName")).contains(r.p("WarehouseName"))) continue;
                if (!ShopServer.str(item.get("ResName")).contains(r.p("ResName"))) continue;
                if (!RankRoutes.inClasses(ShopServer.str(goods.get("ClassID")), r.p("ClassID"))) continue;
                String keys = res + item.get("ResName");
                if (!keys.contains(r.p("Key")) || !keys.contains(r.p("Key1")) || !keys.contains(r.p("Key2"))) continue;
                boolean goodsRow = table.equals("others");
                BigDecimal number = goodsRow ? ShopServer.num(item.get("Number")) : BigDecimal.ONE;
                BigDecimal money = goodsRow ? number.multiply(ShopServer.num(item.get("Price"))) : ShopServer.num(item.get("Money"));
                Map<String, Object> row = per.computeIfAbsent(wh + "/" + res, k -> ShopServer.map(
                        "Noid", per.size() + 1, "WareHouseID", wh, "WareHouseName", item.get("WareHouseName"),
                        "ResID", res, "ResName", item.get("ResName"), "ClassID", goods.get("ClassID"),
                        "ClassName", goods.get("ClassName"), "Price", ShopServer.num(item.get("Price")),
                        "Number", BigDecimal.ZERO, "Money", BigDecimal.ZERO));
                row.put("Number", ShopServer.num(row.get("Number")).add(number));
                row.put("Money", ShopServer.num(row.get("Money")).add(money));
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : per.values()) {
            if (r.p("ZeroNum").equals("true") && ShopServer.num(row.get("Number")).signum() == 0) continue;
            if (r.p("ZeroPrice").equals("true") && ShopServer.num(row.get("Price")).signum() == 0) continue;
            out.add(row);
        }
        return out;
    }

    /** 商品库存 (ResKey): the stock rows of every warehouse whose goods code or name contains the key. */
    static List<Map<String, Object>> resCount(ShopServer s, ShopServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : stock(s, new ShopServer.Req())) {
            Map<String, Object> goods = resource(s, ShopServer.str(row.get("ResID")));
            if (!(row.get("ResID") + " " + row.get("ResName")).toUpperCase().contains(r.p("ResKey").toUpperCase())) continue;
            Map<String, Object> x = new LinkedHashMap<>(row);
            x.put("LPrice", ShopServer.num(goods.get("LPrice")));
            x.put("KPrice", ShopServer.num(goods.get("KPrice")));
            x.put("PlanOutPrice", ShopServer.num(goods.get("PlanOutPrice")));
            x.put("sPerc", ShopServer.num(goods.get("sPerc")));
            out.add(x);
        }
        return out;
    }

    /** The goods item of a ResID (an empty row when unknown). */
    static Map<String, Object> resource(ShopServer s, String resID) {
        for (Map<String, Object> g : s.table("resources"))
            if (ShopServer.str(g.get("ResID")).equals(resID)) return g;
        return new LinkedHashMap<>();
    }

    /** The warehouse row of a WareHouseID (an empty row when unknown). */
    static Map<String, Object> warehouse(ShopServer s, Object id) {
        for (Map<String, Object> w : s.table("warehouses"))
            if (ShopServer.str(w.get("WareHouseID")).equals(ShopServer.str(id))) return w;
        return new LinkedHashMap<>();
    }

    /** True when no department is asked for or the warehouse belongs to it (opDept). */
    private static boolean inDept(ShopServer s, String warehouseID, String dept) {
        return dept.isEmpty() || dept.equals(ShopServer.str(warehouse(s, warehouseID).get("opDept")));
    }

    /** True when no warehouse class (class3) is asked for or the warehouse is of it (its ClassID). */
    static boolean ofClass(ShopServer s, Object warehouseID, String class3) {
        return class3.isEmpty() || class3.equals(ShopServer.str(warehouse(s, warehouseID).get("ClassID")));
    }

    /**
     * True when the stock row lies in the request's warehouse (by name; else in the department's warehouses)
     * and goods (name).
     */
    private static boolean wanted(ShopServer s, Map<String, Object> item, ShopServer.Req r) {
        return (r.p("WareHouseName").isEmpty() ? inDept(s, ShopServer.str(item.get("WareHouseID")), r.p("DeptID"))
                : r.p("WareHouseName").equals(ShopServer.str(item.get("WareHouseName"))))
                && ShopServer.str(item.get("ResName")).contains(r.p("ResName"));
    }

    /** The key is empty or one of the fields contains it. */
    private static boolean keyed(String key, Object... fields) {
        if (key.isEmpty()) return true;
        for (Object f : fields)
            if (ShopServer.str(f).toUpperCase().contains(key.toUpperCase())) return true;
        return false;
    }

    /**
     * 商品明细 / 库存明细配件 (WareHouseName, ResName, DeptID, Key): the accessory stock (CKV_Other_Exist) per
     * warehouse and goods item with its quantity and cost; withColor: one row per colour, with the colour.
     */
    static List<Map<String, Object>> others(ShopServer s, ShopServer.Req r, boolean withColor) {
        Map<String, Map<String, Object>> per = new LinkedHashMap<>();
        for (Map<String, Object> item : s.table("others")) {
            if (!wanted(s, item, r) || !keyed(r.p("Key"), item.get("ResID"), item.get("ResName"))) continue;
            if (ShopServer.num(item.get("Number")).signum() == 0) continue;
            String color = withColor ? ShopServer.str(item.get("Color")) : "";
            Map<String, Object> goods = resource(s, ShopServer.str(item.get("ResID")));
            Map<String, Object> row = per.computeIfAbsent(item.get("WareHouseID") + "/" + item.get("ResID") + "/" + color,
                    k -> ShopServer.map("ResID", item.get("ResID"), "ResName", item.get("ResName"),
                            "WareHouseID", item.get("WareHouseID"), "WareHouseName", item.get("WareHouseName"),
                            "ClassID", goods.get("ClassID"), "ClassName", goods.get("ClassName"),
                            "Price", ShopServer.num(item.get("Price")), "Number", BigDecimal.ZERO, "Money", BigDecimal.ZERO,
                            "DeptID", warehouse(s, item.get("WareHouseID")).get("opDept"), "color", color));
            BigDecimal n = ShopServer.num(item.get("Number"));
            row.put("Number", ShopServer.num(row.get("Number")).add(n));
            row.put("Money", ShopServer.num(row.get("Money")).add(n.multiply(ShopServer.num(item.get("Price")))));
        }
        return new ArrayList<>(per.values());
    }

    /** 串号明细 (WareHouseName, ResName, DeptID): the serial codes and cards of a goods item in a warehouse. */
    static List<Map<String, Object>> codeDetails(ShopServer s, ShopServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String table : new String[]{"codes", "kas"})
            for (Map<String, Object> item : s.table(table))
                if (wanted(s, item, r) && (r.p("ResName").isEmpty() || r.p("ResName").equals(ShopServer.str(item.get("ResName")))))
                    out.add(item);
        return out;
    }

    /** The last purchase line ("buys") of a serial code, or null: where it came from and when. */
    private static Map<String, Object> bought(ShopServer s, Object codeID) {
        Map<String, Object> last = null;
        for (Map<String, Object> b : s.table("buys"))
            if (!ShopServer.str(codeID).isEmpty() && ShopServer.str(codeID).equals(ShopServer.str(b.get("CodeID")))) last = b;
        return last;
    }

    /**
     * 库存明细串号 (JSON RequestWareHouseDetail): the serial codes in stock of the department, warehouse, goods,
     * provider and key (code or goods), bought in StartDate..EndDate (a code with no purchase line passes), in
     * OrderBy's order ("Age Desc", "ResName ", ...); one page in {list, TotalRow, TotalMoney (cost)}.
     */
    static Map<String, Object> codePage(ShopServer s, ShopServer.Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> c : s.table("codes")) {
            if (!wanted(s, c, r) || !keyed(r.p("Key"), c.get("CodeID"), c.get("ResName"))) continue;
            Map<String, Object> buy = bought(s, c.get("CodeID"));
            if (!r.p("ProviderID").isEmpty() && (buy == null || !r.p("ProviderID").equals(ShopServer.str(buy.get("ProviderID")))))
                continue;
            if (buy != null && !ShopServer.inDates(buy, "BuildDate", r)) continue;
            rows.add(ShopServer.map("CodeID", c.get("CodeID"), "ResName", c.get("ResName"), "Color", c.get("Color"),
                    "WareHouseID", c.get("WareHouseID"), "WareHouseName", c.get("WareHouseName"),
                    "Price", ShopServer.num(c.get("Money")), "Age", ShopServer.num(c.get("age")).intValue(), "Number", 1));
            total = total.add(ShopServer.num(c.get("Money")));
        }
        String[] order = r.p("OrderBy").trim().split("\\s+");
        if (!order[0].isEmpty()) {
            Comparator<Map<String, Object>> by = order[0].equalsIgnoreCase("Age")
                    ? Comparator.comparingInt(m -> (Integer) m.get("Age"))
                    : Comparator.comparing(m -> ShopServer.str(m.get(order[0])));
            rows.sort(order.length > 1 && order[1].equalsIgnoreCase("Desc") ? by.reversed() : by);
        }
        return ShopServer.map("list", BillRoutes.page(rows, r, 50), "TotalRow", rows.size(), "TotalMoney", total);
    }

    /** 库存明细卡号 (WareHouseName, ResName, DeptID, ProviderID, Key): the cards in stock (WareHouseDetailKa). */
    static List<Map<String, Object>> kaList(ShopServer s, ShopServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> k : s.table("kas"))
            if (wanted(s, k, r) && keyed(r.p("Key"), k.get("CodeID"), k.get("ResName"))
                    && (r.p("ProviderID").isEmpty() || r.p("ProviderID").equals(ShopServer.str(k.get("ProviderID")))))
                out.add(ShopServer.map("CodeID", k.get("CodeID"), "ResName", k.get("ResName"),
                        "WareHouseName", k.get("WareHouseName"), "Number", 1, "Money", ShopServer.num(k.get("Money"))));
        return out;
    }

    /**
     * 手机跟踪 (CodeID, a part of it): the bills the serial codes went through, oldest first
     * (Syss_Code_Lift_Result): its purchase ("buys": from the provider into the warehouse), its sales, returns
     * and exchanges ("sales": the client), its transfers (CKT_BillD_Remove: from one warehouse to the other)
     * and its distribution and the distribution returns (CKT_BillD_PuhCode, CKT_BillD_PrtCode: the client).
     */
    static List<Map<String, Object>> trace(ShopServer s, ShopServer.Req r) {
        String part = r.p("CodeID").toUpperCase();
        List<Map<String, Object>> out = new ArrayList<>();
        if (part.isEmpty()) return out;
        for (String table : new String[]{"buys", "sales"})
            for (Map<String, Object> l : s.table(table))
                if (ShopServer.str(l.get("CodeID")).toUpperCase().contains(part))
                    out.add(lifeLine(l, l.get("BuildDate"), table.equals("buys") ? l.get("ProviderName") : l.get("ClientName"),
                            l.get("WareHouseName")));
        for (Map<String, Object> l : s.table("CKT_BillD_Remove"))
            if (ShopServer.str(l.get("CodeID")).toUpperCase().contains(part))
                out.add(lifeLine(l, head(s, "CKT_BillM_Remove", l).get("BuildDate"), l.get("FWareHouseName"), l.get("TWareHouseName")));
        for (String[] t : new String[][]{{"CKT_BillM_PuhCode", "CKT_BillD_PuhCode"}, {"CKT_BillM_PrtCode", "CKT_BillD_PrtCode"}})
            for (Map<String, Object> l : s.table(t[1]))
                if (ShopServer.str(l.get("CodeID")).toUpperCase().contains(part))
                    out.add(lifeLine(l, head(s, t[0], l).get("BuildDate"), l.get("ClientName"), l.get("WareHouseName")));
        out.sort(Comparator.comparing(m -> ShopServer.time(m.get("BuildDate"))));
        return out;
    }

    private static Map<String, Object> head(ShopServer s, String table, Map<String, Object> line) {
        Map<String, Object> bill = BillRoutes.bill(s, table, line.get("BillID"));
        return bill == null ? new LinkedHashMap<>() : bill;
    }

    private static Map<String, Object> lifeLine(Map<String, Object> l, Object date, Object from, Object to) {
        BigDecimal number = l.get("Number") == null ? BigDecimal.ONE : ShopServer.num(l.get("Number"));
        BigDecimal price = ShopServer.num(l.get("Price"));
        return ShopServer.map("BuildDate", date, "BillID", l.get("BillID"), "ResID", l.get("ResID"), "CodeID", l.get("CodeID"),
                "Number", number, "Price", price, "Money", l.get("Money") == null ? number.multiply(price) : ShopServer.num(l.get("Money")),
                "Remark", l.get("Remark"), "Color", l.get("Color"), "Gift", l.get("Gift"),
                "Config", l.get("Config") == null ? l.get("config") : l.get("Config"), "Shortname", from, "WareHouseName", to,
                "HandID", l.get("HandID"), "Resname", l.get("ResName"), "EmplName", l.get("HandName"));
    }

    /** 待确认的调拨单 (DeptID): the transfers not yet confirmed (BillState 0) that go to the department. */
    static List<Map<String, Object>> pendingMoves(ShopServer s, ShopServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> bill : s.table("CKT_BillM_Remove"))
            if (ShopServer.num(bill.get("BillState")).signum() == 0 && r.p("DeptID").equals(ShopServer.str(bill.get("TDeptID"))))
                out.add(bill);
        return out;
    }

    /** A new bill id: prefix, today (yyyyMMdd) and the first free four-digit number of the table. */
    private static String newBillID(ShopServer s, String table, String prefix) {
        String day = prefix + new SimpleDateFormat("yyyyMMdd").format(new Date());
        for (int n = 1; ; n++) {
            String id = day + String.format("%04d", n);
            if (BillRoutes.bill(s, table, id) == null) return id;
        }
    }

    /**
     * 库存调拨 (JSON ResMoveBean: bill, lstCode, lstKa, lstOther): stored as a transfer (CKT_BillM_Remove) with its
     * code and card lines (CKT_BillD_Remove) and accessory lines (CKT_BillD_RemoveOther). The bill's posted
     * BillState, or RemType 1 (分步调拨, the chain edition's DbStep), may ask it to wait for the receiving
     * warehouse's department (BillState 0): then the stock moves when it is confirmed (ResMove/SaveBill);
     * otherwise it moves at once, taken by the handler.
     */
    @SuppressWarnings("unchecked")
    static Object addMove(ShopServer s, ShopServer.Req r) {
        Map<String, Object> posted = r.body instanceof Map ? (Map<String, Object>) r.body : new LinkedHashMap<>();
        Map<String, Object> in = posted.get("bill") instanceof Map ? (Map<String, Object>) posted.get("bill") : new LinkedHashMap<>();
        List<Map<String, Object>> codes = new ArrayList<>(), goods = new ArrayList<>();
        for (String list : new String[]{"lstCode", "lstKa", "lstOther"})
            if (posted.get(list) instanceof List)
                for (Object o : (List<?>) posted.get(list))
                    (list.equals("lstOther") ? goods : codes).add((Map<String, Object>) o);
        if (codes.isEmpty() && goods.isEmpty()) return ShopServer.result(false, "调拨单没有商品");
        String id = newBillID(s, "CKT_BillM_Remove", "DB");
        Map<String, Object> to = warehouse(s, in.get("TWareHouseID"));
        Map<String, Object> from = warehouse(s, (codes.isEmpty() ? goods : codes).get(0).get("FWareHouseID"));
        int state = ShopServer.num(in.get("RemType")).intValue() == 1 ? 0 : ShopServer.num(in.get("BillState")).intValue();
        Map<String, Object> bill = ShopServer.map("BillID", id, "BuildDate", in.get("BuildDate"),
                "OperatorID", in.get("OperatorID"), "HandID", in.get("HandID"), "RemType", ShopServer.num(in.get("RemType")).intValue(),
                "WareHouseID", from.get("WareHouseID"), "WareHouseName", from.get("WareHouseName"),
                "TWareHouseID", to.get("WareHouseID"), "TWareHouseName", to.get("WareHouseName"), "TDeptID", to.get("opDept"),
                "BillState", 0);
        s.table("CKT_BillM_Remove").add(bill);
        for (Map<String, Object> l : codes)
            s.table("CKT_BillD_Remove").add(moveLine(s, id, l, ShopServer.map("CodeID", l.get("CodeID"),
                    "Color", l.get("Color"), "config", l.get("config"), "gift", l.get("gift"), "Number", ShopServer.num(l.get("Number")))));
        for (Map<String, Object> l : goods)
            s.table("CKT_BillD_RemoveOther").add(moveLine(s, id, l, ShopServer.map("Color", l.get("color"),
                    "Number", ShopServer.num(l.get("Number")).intValue())));
        if (state != 0) move(s, bill, ShopServer.str(in.get("HandID")));
        return ShopServer.result(true, id);
    }

    private static Map<String, Object> moveLine(ShopServer s, String id, Map<String, Object> l, Map<String, Object> own) {
        Map<String, Object> from = warehouse(s, l.get("FWareHouseID")), to = warehouse(s, l.get("TWareHouseID"));
        Map<String, Object> line = ShopServer.map("BillID", id, "ResID", l.get("ResID"),
                "ResName", resource(s, ShopServer.str(l.get("ResID"))).get("ResName"));
        line.putAll(own);
        line.putAll(ShopServer.map("Price", ShopServer.num(l.get("Price")), "Money", ShopServer.num(l.get("Money")),
                "dcPrice", ShopServer.num(l.get("dcPrice")), "Remark", l.get("Remark"),
                "FWareHouseID", from.get("WareHouseID"), "FWareHouseName", from.get("WareHouseName"),
                "TWareHouseID", to.get("WareHouseID"), "TWareHouseName", to.get("WareHouseName")));
        return line;
    }

    /**
     * 调拨确认 (form BillIDs "id;id", RemTaker): every bill must be waiting (BillState 0); then each one's stock
     * moves ({@link #move}), taken by RemTaker.
     */
    static Object confirmMoves(ShopServer s, ShopServer.Req r) {
        List<Map<String, Object>> bills = new ArrayList<>();
        for (String id : r.p("BillIDs").split(";")) {
            if (id.trim().isEmpty()) continue;
            Map<String, Object> bill = BillRoutes.bill(s, "CKT_BillM_Remove", id.trim());
            if (bill == null) return ShopServer.result(false, "没有调拨单" + id);
            if (ShopServer.num(bill.get("BillState")).signum() != 0) return ShopServer.result(false, "调拨单" + id + "已确认");
            bills.add(bill);
        }
        if (bills.isEmpty()) return ShopServer.result(false, "没有调拨单");
        for (Map<String, Object> bill : bills) move(s, bill, r.p("RemTaker"));
        return ShopServer.result(true, r.p("BillIDs"));
    }

    /**
     * Moves a transfer's stock: its serial codes and cards go to the receiving warehouse, its accessory
     * quantities leave the sending warehouse's row and join the receiving one's (a new row when it has none);
     * the bill is confirmed (BillState 1) by the taker.
     */
    private static void move(ShopServer s, Map<String, Object> bill, String taker) {
        for (Map<String, Object> l : s.select("CKT_BillD_Remove", ShopServer.map("BillID", bill.get("BillID"))))
            for (String table : new String[]{"codes", "kas"})
                for (Map<String, Object> item : s.table(table))
                    if (ShopServer.str(item.get("CodeID")).equals(ShopServer.str(l.get("CodeID")))) {
                        item.put("WareHouseID", l.get("TWareHouseID"));
                        item.put("WareHouseName", l.get("TWareHouseName"));
                        if (item.containsKey("opDept")) item.put("opDept", warehouse(s, l.get("TWareHouseID")).get("opDept"));
                    }
        for (Map<String, Object> l : s.select("CKT_BillD_RemoveOther", ShopServer.map("BillID", bill.get("BillID"))))
            moveGoods(s, l);
        bill.put("BillState", 1);
        bill.put("RemTaker", taker);
        bill.put("TakeDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
    }

    /**
     * Takes the line's quantity from the sending warehouse's goods row (of the line's colour, if it has one) and
     * adds it to the receiving warehouse's row of the same goods and colour.
     */
    private static void moveGoods(ShopServer s, Map<String, Object> l) {
        BigDecimal n = ShopServer.num(l.get("Number"));
        Map<String, Object> from = null, to = null;
        for (Map<String, Object> o : s.table("others"))
            if (from == null && ShopServer.str(o.get("ResID")).equals(ShopServer.str(l.get("ResID")))
                    && ShopServer.str(o.get("WareHouseID")).equals(ShopServer.str(l.get("FWareHouseID")))
                    && (ShopServer.str(l.get("Color")).isEmpty() || ShopServer.str(l.get("Color")).equals(ShopServer.str(o.get("Color")))))
                from = o;
        if (from == null) return;
        for (Map<String, Object> o : s.table("others"))
            if (to == null && ShopServer.str(o.get("ResID")).equals(ShopServer.str(l.get("ResID")))
                    && ShopServer.str(o.get("WareHouseID")).equals(ShopServer.str(l.get("TWareHouseID")))
                    && ShopServer.str(o.get("Color")).equals(ShopServer.str(from.get("Color"))))
                to = o;
        if (to == null) {
            to = new LinkedHashMap<>(from);
            to.putAll(ShopServer.map("WareHouseID", l.get("TWareHouseID"), "WareHouseName", l.get("TWareHouseName"),
                    "Number", BigDecimal.ZERO, "Money", BigDecimal.ZERO));
            s.table("others").add(to);
        }
        for (Map<String, Object> o : List.of(from, to)) {
            BigDecimal number = ShopServer.num(o.get("Number")).add(o == from ? n.negate() : n);
            o.put("Number", number);
            o.put("Money", number.multiply(ShopServer.num(o.get("Price"))));
        }
    }

    /** 生成盘点表 (a JSON list of CKV_StockTaking): the counted rows are stored, each with a new ID. */
    static Object addTaking(ShopServer s, ShopServer.Req r) {
        if (!(r.body instanceof List) || ((List<?>) r.body).isEmpty()) return ShopServer.result(false, "没有盘点数据");
        List<Map<String, Object>> table = s.table("CKV_StockTaking");
        for (Object o : (List<?>) r.body) {
            Map<String, Object> row = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) row.put(String.valueOf(e.getKey()), e.getValue());
            row.put("ID", table.size() + 1);
            table.add(row);
        }
        return ShopServer.result(true, String.valueOf(table.size()));
    }

    /**
     * 库存盘点结果 (JSON StockTakingRequest: WareHouseID, TakingDate, ClassID, Key, paging): the rows counted in
     * the warehouse on that day, of the class (0000 codes, 0002 goods); one page in {Code, Msg, Count, Data}.
     */
    static Map<String, Object> takings(ShopServer s, ShopServer.Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> t : s.table("CKV_StockTaking"))
            if (r.p("WareHouseID").equals(ShopServer.str(t.get("WareHouseID")))
                    && ShopServer.day(r.p("TakingDate")).equals(ShopServer.day(t.get("TakingDate")))
                    && ShopServer.str(t.get("ClassID")).startsWith(r.p("ClassID"))
                    && keyed(r.p("Key"), t.get("CodeID"), t.get("ResName")))
                rows.add(t);
        return ShopServer.map("Code", 0, "Msg", "", "Count", rows.size(), "Data", BillRoutes.page(rows, r, 1000));
    }
}
