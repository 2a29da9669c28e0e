// Stand-in for the shop's server: the routes of one area (sale out, exchange, return, receipt, sale order, distribution); see ShopServer.
//
// A submit stores its bill in the tables of the bill's Model classes (the shape of seed-bill.json's bills), takes what
// it sells out of stock ("codes", "kas", "others"; sold codes and cards go to "codesout" / "kasout", a return or an
// exchange brings them back), writes its "sales" lines and its money "entries", and answers the new bill id in mMsg.
// A held sale (销售挂单, SaleBill2) is stored in XST_BillM_Sale2 with XST_BillD_Sale2 / SaleKa2 / SaleOther2 (named
// after the sale's tables as the held purchase's CGT_BillM_Buy2 is after the purchase's) and moves no stock until it
// is booked.
package com.evlalor.mims.server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SaleRoutes {
    private SaleRoutes() {
    }

    static void add(ShopServer s) {
        // what is in stock and what was sold, by a part of the serial code, card number or goods code (pick lists)
        s.api("SaleBill/GetExistCodeList", r -> withDept(s, containing(s, "codes", "CodeID", r.p("CodeID"))));
        s.api("SaleBill/GetCodeInfo", r -> codeInfo(s, r.p("CodeID")));
        s.api("SaleBill/GetExistKaList", r -> containing(s, "kas", "CodeID", r.p("CodeID")));
        s.api("SaleBill/GetKaInfo", r -> s.row("kas", "CodeID", r.p("CodeID")));
        s.api("SaleBill/GetExistOtherList", r -> existOthers(s, r.p("ResID")));
        s.api("SaleBill/GetExistOtherListByRCode", r -> byRCode(s, r.p("RCode")));
        s.api("SaleBill/GetExistOtherListWithColor", r -> envelope(containing(s, "others", "ResID", r.p("ResID"))));
        s.api("SaleBill/GetOtherNum", r -> onHand(s, r.p("ResID"), r.p("WareHouseID")).intValue());
        s.api("SaleBill/GetOtherNums", r -> otherNums(s, r.p("List")));
        s.api("SaleBill/GetValidResNumber", r -> onHand(s, r.p("ResID"), ""));
        s.api("SaleBill/GetBillInfo", r -> soldLine(s, r.p("BillID"), r.p("CodeID")));
        s.api("SaleBill/GetSaleOrderList", r -> myOrders(s, r));
        s.api("SaleExchange/GetCodeList", r -> containing(s, "codesout", "CodeID", r.p("CodeID")));
        s.api("SaleExchange/GetKaOutList", r -> containing(s, "kasout", "CodeID", r.p("CodeID")));
        s.api("SaleReturn/GetList", s.list("XST_BillD_SaleOther"));
        s.api("SaleReturn/GetLastSaleOther", r -> envelope(lastSold(s, r.p("ResID"), r.p("ClientID"))));
        s.api("SaleReturn/GetOtherLastPrice", r -> lastPrice(s, r.p("ResID"), r.p("ClientID")));
        s.api("SaleReturn/GetOtherLastPriceByRCode", r -> envelope(lastSold(s, rcodeRes(s, r.p("RCode")), r.p("ClientID"))));
        s.api("SaleOrder/GetList", r -> saleOrders(s, r));
        s.api("Puhuo/GetPuHuoMoney", r -> puhuoMoney(s, r.p("ClientID")));
        // the submits
        s.api("SaleBill/SaleBill", r -> sale(s, r, false));
        s.api("SaleBill/SaleBill2", r -> sale(s, r, true));
        s.api("SaleExchange/SubmitBill", r -> exchange(s, r));
        s.api("SaleExchange/SubmitBillEx", r -> exchange(s, r));
        s.api("SaleReturn/doSubmit", r -> saleReturn(s, r));
        s.api("SaleBill/SaleOrderSubmit", r -> saleOrder(s, r));
        s.api("Puhuo/BillSubmit", r -> puhuo(s, r));
        s.api("AcceptBill/AcceptBillSubmit", r -> receipt(s, r));
    }

    // ------------------------------------------------------------------ look-ups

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

    /** A serial code in stock (ExistCode) with its goods item's configuration, control price and floor price (禁售价). */
    private static Map<String, Object> codeInfo(ShopServer s, String codeID) {
        Map<String, Object> code = s.row("codes", "CodeID", codeID);
        if (code == null) return null;
        Map<String, Object> out = withDept(s, List.of(code)).get(0), goods = StockRoutes.resource(s, str(code.get("ResID")));
        out.put("Config", goods.get("Config"));
        out.put("KPrice", goods.get("KPrice"));
        out.put("PlanOutPrice", goods.get("PlanOutPrice"));
        return out;
    }

    /** The rows whose field contains the part (case ignored); none for an empty part. */
    static List<Map<String, Object>> containing(ShopServer s, String table, String field, String part) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : s.table(table))
            if (!part.isEmpty() && str(row.get(field)).toUpperCase().contains(part.toUpperCase())) out.add(row);
        return out;
    }


    /** The accessory stock (CKV_Other_Exist) of the goods whose code contains the part, with class and colour. */
    static List<Map<String, Object>> existOthers(ShopServer s, String part) {
        return others(s, containing(s, "others", "ResID", part));
    }

    private static List<Map<String, Object>> others(ShopServer s, List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> goods = StockRoutes.resource(s, str(row.get("ResID")));
            Map<String, Object> x = new LinkedHashMap<>(row);
            x.put("ClassID", goods.get("ClassID"));
            x.put("ClassName", goods.get("ClassName"));
            x.put("color", row.get("Color"));
            out.add(x);
        }
        return out;
    }

    /** The accessory stock of the goods barcode (rcode, 皮具条码). */
    private static List<Map<String, Object>> byRCode(ShopServer s, String rcode) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : s.table("others"))
            if (!rcode.isEmpty() && rcode.equalsIgnoreCase(str(row.get("rcode")))) out.add(row);
        return others(s, out);
    }

    /** The goods code of a goods barcode ("" when none is in stock). */
    private static String rcodeRes(ShopServer s, String rcode) {
        Map<String, Object> row = s.row("others", "rcode", rcode);
        return row == null ? "" : str(row.get("ResID"));
    }

    /** The list envelope {Code 0, Msg, Count, Data} of a list or of one row (Count 0 and no Data for none). */
    private static Map<String, Object> envelope(Object data) {
        int n = data instanceof List ? ((List<?>) data).size() : data == null ? 0 : 1;
        return ShopServer.map("Code", 0, "Msg", "", "Count", n, "Data", data);
    }

    /** The quantity in stock of a goods item (codes, cards and accessories), in one warehouse or in all. */
    static BigDecimal onHand(ShopServer s, String resID, String wareHouseID) {
        BigDecimal n = BigDecimal.ZERO;
        for (String table : new String[]{"codes", "kas", "others"})
            for (Map<String, Object> row : s.table(table))
                if (resID.equals(str(row.get("ResID"))) && (wareHouseID.isEmpty() || wareHouseID.equals(str(row.get("WareHouseID")))))
                    n = n.add(table.equals("others") ? num(row.get("Number")) : BigDecimal.ONE);
        return n;
    }

    /** GetOtherNums (List "ResID,WareHouseID;..."): the quantity of each pair (WareHouseResNum; 0 when none is there). */
    private static List<Map<String, Object>> otherNums(ShopServer s, String list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String pair : list.split(";")) {
            String[] p = pair.split(",", -1);
            if (p.length < 2) continue;
            out.add(ShopServer.map("WareHouseID", p[1], "WareHouseName", name(s, "warehouses", "WareHouseID", p[1], "WareHouseName"),
                    "ResID", p[0], "ResName", StockRoutes.resource(s, p[0]).get("ResName"), "Number", onHand(s, p[0], p[1]).intValue()));
        }
        return out;
    }

    /** The line that sold the code in the bill: a sale's line, or the line an exchange gave it out with; or null. */
    private static Map<String, Object> soldLine(ShopServer s, String billID, String codeID) {
        for (String table : new String[]{"XST_BillD_Sale", "XST_BillD_HJ"})
            for (Map<String, Object> row : s.table(table))
                if (str(row.get("BillID")).equals(billID) && str(row.get("CodeID")).equals(codeID) && num(row.get("Number")).signum() > 0)
                    return row;
        return null;
    }

    /** The last sold accessory line of the goods (to the client when given), or null. */
    private static Map<String, Object> lastSold(ShopServer s, String resID, String clientID) {
        Map<String, Object> last = null;
        for (Map<String, Object> row : s.table("XST_BillD_SaleOther"))
            if (!resID.isEmpty() && resID.equals(str(row.get("ResID"))) && (clientID.isEmpty() || clientID.equals(str(row.get("ClientID")))))
                last = row;
        return last;
    }

    /** The price of the client's last purchase of the goods, else the goods item's retail price. */
    private static BigDecimal lastPrice(ShopServer s, String resID, String clientID) {
        Map<String, Object> last = lastSold(s, resID, clientID);
        return last != null ? num(last.get("Price")) : num(StockRoutes.resource(s, resID).get("LPrice"));
    }

    /**
     * 我的销售订单 (EmplID: the user's name, BillState (-1 all), StartDate, EndDate): the orders made or handled by
     * that employee in the period, with the client's name.
     */
    private static List<Map<String, Object>> myOrders(ShopServer s, ShopServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        int state = r.p("BillState").isEmpty() ? -1 : num(r.p("BillState")).intValue();
        for (Map<String, Object> o : s.table("XST_BillM_SaleOrder")) {
            String who = r.p("EmplID");
            boolean mine = who.equals(name(s, "employees", "EmplID", str(o.get("EmplID")), "EmplName"))
                    || who.equals(name(s, "employees", "EmplID", str(o.get("HandID")), "EmplName"));
            if (mine && ShopServer.inDates(o, "BuildDate", r) && (state == -1 || num(o.get("BillState")).intValue() == state))
                out.add(o);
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

    /** 铺货总金额 (JSON ClientID): the client's distributed codes (PU lines) less those it gave back (PR lines). */
    private static BigDecimal puhuoMoney(ShopServer s, String clientID) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> l : s.table("CKT_BillD_PuhCode"))
            if (clientID.equals(str(l.get("ClientID")))) sum = sum.add(num(l.get("Price")));
        for (Map<String, Object> l : s.table("CKT_BillD_PrtCode"))
            if (clientID.equals(str(l.get("ClientID")))) sum = sum.subtract(num(l.get("Price")));
        return sum;
    }

    // ------------------------------------------------------------------ submits

    /**
     * 销售出库 (form DeptID, ClientID (a VIP's card for a member sale), HandID, OperatorID, SubjectID, isAccept (0 on
     * account, 1 to the subject, 2 to the subjects of MultiList "SubjectID:amount;..."), CodeList and KaList
     * ("code:money[:note]:remark;..."), OtherList ("ResID:number:price:money:WareHouseID:remark[:colour];..."), VIPID,
     * JiFen, CardPay): every code and card must be in stock and every accessory line in its warehouse. A sale (XS)
     * takes them out of stock; a held sale (SaleBill2, GD) only stores the bill.
     */
    private static Object sale(ShopServer s, ShopServer.Req r, boolean held) {
        List<String[]> codes = items(r.p("CodeList")), kas = items(r.p("KaList")), others = items(r.p("OtherList"));
        if (codes.isEmpty() && kas.isEmpty() && others.isEmpty()) return ShopServer.result(false, "请添加商品！");
        for (String[] c : codes)
            if (s.row("codes", "CodeID", c[0]) == null) return ShopServer.result(false, "串号" + c[0] + "不在库存中");
        for (String[] k : kas)
            if (s.row("kas", "CodeID", k[0]) == null) return ShopServer.result(false, "卡号" + k[0] + "不在库存中");
        Map<Map<String, Object>, BigDecimal> wanted = new LinkedHashMap<>();
        for (String[] o : others) {
            Map<String, Object> stock = otherStock(s, o[0], o[4], o.length > 6 ? o[6] : "");
            if (stock == null) return ShopServer.result(false, "商品" + o[0] + "在该仓库没有库存");
            wanted.merge(stock, num(o[1]), BigDecimal::add);
            if (num(stock.get("Number")).compareTo(wanted.get(stock)) < 0)
                return ShopServer.result(false, "商品【" + stock.get("ResName") + "】库存不足");
        }
        String suffix = held ? "2" : "", id = s.newId("XST_BillM_Sale" + suffix, "BillID", held ? "GD" : "XS"), date = now();
        String dept = r.p("DeptID"), hand = r.p("HandID"), handName = emplName(s, hand), client = r.p("ClientID");
        Map<String, Object> c = s.row("clients", "ClientID", client), vip = VipRoutes.member(s, r.p("VIPID"));
        String clientName = c != null ? str(c.get("ClientName")) : vip != null ? str(vip.get("姓名")) : client;
        Map<String, Object> who = ShopServer.map("HandID", hand, "HandName", handName, "ClientID", client, "ClientName", clientName,
                "DeptID", dept);
        BigDecimal total = BigDecimal.ZERO;
        for (String[] l : codes) {
            Map<String, Object> code = s.row("codes", "CodeID", l[0]), goods = StockRoutes.resource(s, str(code.get("ResID")));
            BigDecimal money = num(l[1]);
            Map<String, Object> line = ShopServer.map("BillID", id, "ResID", code.get("ResID"), "ResName", code.get("ResName"),
                    "Number", 1, "Price", money, "Money", money, "CPrice", num(code.get("Money")), "KPrice", num(goods.get("KPrice")),
                    "Remark", l[l.length - 1], "WareHouseID", code.get("WareHouseID"), "WareHouseName", code.get("WareHouseName"),
                    "Color", str(code.get("Color")), "Gift", "", "Config", str(goods.get("Config")), "CodeID", l[0]);
            line.putAll(who);
            line.put("sPerc", num(goods.get("sPerc")));
            line.put("sNote", l.length > 3 ? l[2] : "");
            line.put("JiFen", 0);
            s.table("XST_BillD_Sale" + suffix).add(line);
            total = total.add(money);
            if (held) continue;
            s.table("codes").remove(code);
            s.table("codesout").add(ShopServer.map("CodeID", l[0], "ResID", code.get("ResID"), "ResName", code.get("ResName"),
                    "BillID", id, "Price", money, "Number", 1, "Money", money, "Color", line.get("Color"), "Gift", "",
                    "Config", line.get("Config"), "Remark", line.get("Remark"), "WareHouseID", code.get("WareHouseID"),
                    "WareHouseName", code.get("WareHouseName"), "HandID", hand, "HandName", handName, "ClientID", client,
                    "ClientName", clientName, "CPrice", num(code.get("Money"))));
            saleLine(s, id, "XS", date, line, 1, money, num(code.get("Money")));
        }
        int n = 0;
        for (String[] l : kas) {
            Map<String, Object> ka = s.row("kas", "CodeID", l[0]);
            BigDecimal money = num(l[1]);
            Map<String, Object> line = ShopServer.map("BillID", id, "ResID", ka.get("ResID"), "ResName", ka.get("ResName"), "ID", ++n,
                    "CodeID", l[0], "Number", 1, "Price", money, "Money", money, "YunYing", "", "GongKa", str(ka.get("ProviderName")),
                    "DaiBan", 0, "HanHua", num(ka.get("HanHua")), "YouXiao", "", "WareHouseID", ka.get("WareHouseID"),
                    "WareHouseName", ka.get("WareHouseName"), "CPrice", num(ka.get("Money")), "Remark", l[l.length - 1]);
            line.putAll(who);
            line.put("DeptName", name(s, "departments", "DeptID", dept, "DeptName"));
            line.put("sPerc", BigDecimal.ZERO);
            line.put("phClient", "");
            line.put("sNote", l.length > 3 ? l[2] : "");
            line.put("kPrice", num(ka.get("LPrice")));
            line.put("JiFen", 0);
            s.table("XST_BillD_SaleKa" + suffix).add(line);
            total = total.add(money);
            if (held) continue;
            s.table("kas").remove(ka);
            s.table("kasout").add(ShopServer.map("CodeID", l[0], "ResID", ka.get("ResID"), "ResName", ka.get("ResName"), "BillID", id,
                    "Price", money, "Number", 1, "Money", money, "WareHouseID", ka.get("WareHouseID"), "WareHouseName",
                    ka.get("WareHouseName"), "HanHua", num(ka.get("HanHua")), "LPrice", num(ka.get("LPrice")), "PPrice",
                    num(ka.get("Money")), "ProviderID", str(ka.get("ProviderID")), "ProviderName", str(ka.get("ProviderName")),
                    "ClientID", client, "ClientName", clientName, "HandID", hand, "HandName", handName, "Remark", line.get("Remark")));
            saleLine(s, id, "XS", date, line, 1, money, num(ka.get("Money")));
        }
        for (String[] l : others) {
            Map<String, Object> stock = otherStock(s, l[0], l[4], l.length > 6 ? l[6] : ""), goods = StockRoutes.resource(s, l[0]);
            BigDecimal number = num(l[1]), money = num(l[3]);
            Map<String, Object> line = ShopServer.map("BillID", id, "ResID", l[0], "ResName", stock.get("ResName"), "Number", number,
                    "Price", num(l[2]), "Money", money, "WareHouseID", l[4], "WareHouseName", stock.get("WareHouseName"),
                    "Remark", l[5]);
            line.putAll(who);
            line.put("Color", str(stock.get("Color")));
            line.put("CPrice", num(stock.get("Price")));
            line.put("KPrice", num(goods.get("KPrice")));
            line.put("sPerc", num(goods.get("sPerc")));
            line.put("JiFen", 0);
            s.table("XST_BillD_SaleOther" + suffix).add(line);
            total = total.add(money);
            if (held) continue;
            addOther(stock, number.negate());
            saleLine(s, id, "XS", date, line, number.intValue(), money, number.multiply(num(stock.get("Price"))));
        }
        int accept = num(r.p("isAccept")).intValue();
        String subject = r.p("SubjectID"), subjects = "";
        if (accept == 2)
            for (String[] m : items(r.p("MultiList"))) subjects += (subjects.isEmpty() ? "" : ",") + name(s, "subjects", "SubjectID", m[0], "SubjectName");
        s.table("XST_BillM_Sale" + suffix).add(ShopServer.map("BillID", id, "BuildDate", date, "ClientID", client, "ClientName", clientName,
                "Phone", c != null ? str(c.get("Phone")) : vip != null ? str(vip.get("手机")) : "", "HandID", hand, "HandName", handName,
                "OperatorID", r.p("OperatorID"), "OperatorName", emplName(s, r.p("OperatorID")), "Remark", "", "BillMoney", total,
                "IsAccept", accept == 0 ? 0 : 1, "SubjectID", accept == 2 ? "" : subject,
                "SubjectName", accept == 2 ? subjects : name(s, "subjects", "SubjectID", subject, "SubjectName")));
        if (held) return ShopServer.result(true, id);
        // the money: to the client's account, to the subject (less a VIP's stored-value payment) or to each subject
        if (accept == 0) post(s, id, "XS", dept, "销售出库", total, "Client", client);
        else if (accept == 2) for (String[] m : items(r.p("MultiList"))) post(s, id, "XS", dept, "销售出库", num(m[1]), "Subject", m[0]);
        else if (!subject.isEmpty()) post(s, id, "XS", dept, "销售出库", total.subtract(num(r.p("CardPay"))), "Subject", subject);
        if (!r.p("VIPID").isEmpty()) VipRoutes.sale(s, r, id);
        return ShopServer.result(true, id);
    }

    /**
     * 销售换机 (form ClientID, HandID, SubjectID, isPay, SaledCodeInfo "code;money[;dept]", NewCodeInfo
     * "code;colour;config;cost[;dept];;hand;kprice;price;1;price;ResID;WareHouseID"): the sold code comes back into
     * stock, the new one goes out; the difference is paid to the subject or booked to the client (XH).
     */
    private static Object exchange(ShopServer s, ShopServer.Req r) {
        String[] old = r.p("SaledCodeInfo").split(";", -1), nw = r.p("NewCodeInfo").split(";", -1);
        if (old.length < 2 || nw.length < 12) return ShopServer.result(false, "请录入换机串号");
        String oldID = unescape(old[0]), newID = unescape(nw[0]);
        Map<String, Object> sold = s.row("codesout", "CodeID", oldID), code = s.row("codes", "CodeID", newID);
        if (sold == null) return ShopServer.result(false, "串号" + oldID + "没有销售记录");
        if (code == null) return ShopServer.result(false, "串号" + newID + "不在库存中");
        BigDecimal back = num(old[1]), price = num(nw[nw.length - 3]), diff = price.subtract(back);
        String id = s.newId("XST_BillM_HJ", "BillID", "XH"), date = now(), hand = r.p("HandID"), handName = emplName(s, hand);
        String client = r.p("ClientID").isEmpty() ? str(sold.get("ClientID")) : r.p("ClientID"), subject = r.p("SubjectID");
        Map<String, Object> c = s.row("clients", "ClientID", client);
        String dept = name(s, "employees", "EmplID", hand, "DeptID"), clientName = c == null ? str(sold.get("ClientName")) : str(c.get("ClientName"));
        Map<String, Object> who = ShopServer.map("HandID", hand, "HandName", handName, "ClientID", client, "ClientName", clientName,
                "DeptID", dept, "DeptName", name(s, "departments", "DeptID", dept, "DeptName"));
        Map<String, Object> in = ShopServer.map("BillID", id, "CodeID", oldID, "ResID", sold.get("ResID"), "ResName", sold.get("ResName"),
                "Number", -1, "Price", back, "Money", back.negate(), "Color", str(sold.get("Color")), "Gift", str(sold.get("Gift")),
                "Config", str(sold.get("Config")), "Remark", "换入", "WareHouseID", sold.get("WareHouseID"),
                "WareHouseName", sold.get("WareHouseName"));
        in.putAll(who);
        Map<String, Object> out = ShopServer.map("BillID", id, "CodeID", newID, "ResID", code.get("ResID"), "ResName", code.get("ResName"),
                "Number", 1, "Price", price, "Money", price, "Color", str(code.get("Color")), "Gift", "",
                "Config", str(StockRoutes.resource(s, str(code.get("ResID"))).get("Config")), "Remark", "换出",
                "WareHouseID", code.get("WareHouseID"), "WareHouseName", code.get("WareHouseName"));
        out.putAll(who);
        s.table("XST_BillD_HJ").add(in);
        s.table("XST_BillD_HJ").add(out);
        s.table("XST_BillM_HJ").add(ShopServer.map("BillID", id, "BuildDate", date, "ClientID", client, "ClientName", clientName,
                "Phone", c == null ? "" : str(c.get("Phone")), "HandID", hand, "HandName", handName, "EmplID", hand,
                "WareHouseID", code.get("WareHouseID"), "WareHouseName", code.get("WareHouseName"), "OperatorID", hand,
                "OperatorName", handName, "Remark", "", "BillState", 1, "HJState", 1, "SubjectID", subject,
                "SubjectName", name(s, "subjects", "SubjectID", subject, "SubjectName"), "BillMoney", diff,
                "IsPay", num(r.p("isPay")).intValue()));
        BigDecimal oldCost = codeBack(s, sold);
        saleLine(s, id, "XH", date, in, -1, back.negate(), oldCost.negate());
        s.table("codes").remove(code);
        s.table("codesout").add(ShopServer.map("CodeID", newID, "ResID", code.get("ResID"), "ResName", code.get("ResName"),
                "BillID", id, "Price", price, "Number", 1, "Money", price, "Color", out.get("Color"), "Gift", "",
                "Config", out.get("Config"), "Remark", "", "WareHouseID", code.get("WareHouseID"),
                "WareHouseName", code.get("WareHouseName"), "HandID", hand, "HandName", handName, "ClientID", client,
                "ClientName", clientName, "CPrice", num(code.get("Money"))));
        saleLine(s, id, "XH", date, out, 1, price, num(code.get("Money")));
        if (diff.signum() != 0)
            post(s, id, "XH", dept, "销售换机", diff, subject.isEmpty() ? "Client" : "Subject", subject.isEmpty() ? client : subject);
        return ShopServer.result(true, id);
    }

    /**
     * 销退入库 (JSON SaleReturnSubmitRequest: bill (SubjectID, IsPay, HandID, OperatorID), CodeList and KaList (CodeID,
     * WareHouseID, Price, Money, Remark), OtherList (ResID, Number, Price, Money, WareHouseID, ClientID, HandID, CPrice, KPrice,
     * sPerc, DeptID, Color, Remark)): each code and card must have been sold; they and the accessories come back into stock in
     * the warehouse of the line; the money is paid out of the subject or credited to the client (XT).
     */
    @SuppressWarnings("unchecked")
    private static Object saleReturn(ShopServer s, ShopServer.Req r) {
        Map<String, Object> body = r.body instanceof Map ? (Map<String, Object>) r.body : new LinkedHashMap<>();
        Map<String, Object> bill = body.get("bill") instanceof Map ? (Map<String, Object>) body.get("bill") : new LinkedHashMap<>();
        List<Map<String, Object>> codes = list(body.get("CodeList")), kas = list(body.get("KaList")), others = list(body.get("OtherList"));
        if (codes.isEmpty() && kas.isEmpty() && others.isEmpty()) return ShopServer.result(false, "请添加商品！");
        for (Map<String, Object> l : codes)
            if (s.row("codesout", "CodeID", str(l.get("CodeID"))) == null)
                return ShopServer.result(false, "串号" + l.get("CodeID") + "没有销售记录");
        for (Map<String, Object> l : kas)
            if (s.row("kasout", "CodeID", str(l.get("CodeID"))) == null)
                return ShopServer.result(false, "卡号" + l.get("CodeID") + "没有销售记录");
        for (Map<String, Object> l : others)
            if (StockRoutes.resource(s, str(l.get("ResID"))).isEmpty()) return ShopServer.result(false, "没有商品" + l.get("ResID"));
        String id = s.newId("XST_BillM_Return", "BillID", "XT"), date = now(), hand = str(bill.get("HandID"));
        String subject = str(bill.get("SubjectID")), operator = str(bill.get("OperatorID"));
        Map<String, BigDecimal> toClient = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> l : codes) {
            Map<String, Object> sold = s.row("codesout", "CodeID", str(l.get("CodeID")));
            String wh = str(l.get("WareHouseID")).isEmpty() ? str(sold.get("WareHouseID")) : str(l.get("WareHouseID"));
            String client = str(sold.get("ClientID"));
            Map<String, Object> c = s.row("clients", "ClientID", client);
            BigDecimal money = num(l.get("Money"));
            Map<String, Object> line = ShopServer.map("BillID", id, "ResID", sold.get("ResID"), "Number", 1, "Price", num(l.get("Price")),
                    "Money", money, "WareHouseID", wh, "HandID", hand, "Remark", str(l.get("Remark")), "Color", str(sold.get("Color")),
                    "Gift", str(sold.get("Gift")), "Config", str(sold.get("Config")), "ClientID", client,
                    "ClientName", str(sold.get("ClientName")), "CodeID", sold.get("CodeID"), "Phone", c == null ? "" : str(c.get("Phone")),
                    "WareHouseName", name(s, "warehouses", "WareHouseID", wh, "WareHouseName"), "HandName", emplName(s, hand),
                    "ResName", sold.get("ResName"));
            s.table("XST_BillD_Return").add(line);
            sold.put("WareHouseID", wh);
            sold.put("WareHouseName", line.get("WareHouseName"));
            BigDecimal cost = codeBack(s, sold);
            line.put("DeptID", name(s, "employees", "EmplID", hand, "DeptID"));
            saleLine(s, id, "XT", date, line, -1, money.negate(), cost.negate());
            line.remove("DeptID");
            toClient.merge(client, money, BigDecimal::add);
            total = total.add(money);
        }
        for (Map<String, Object> l : kas) {
            Map<String, Object> sold = s.row("kasout", "CodeID", str(l.get("CodeID")));
            String wh = str(l.get("WareHouseID")).isEmpty() ? str(sold.get("WareHouseID")) : str(l.get("WareHouseID"));
            String client = str(sold.get("ClientID")), whName = name(s, "warehouses", "WareHouseID", wh, "WareHouseName");
            Map<String, Object> c = s.row("clients", "ClientID", client);
            BigDecimal money = num(l.get("Money")), cost = num(sold.get("PPrice"));
            Map<String, Object> line = ShopServer.map("BillID", id, "ResID", sold.get("ResID"), "CodeID", sold.get("CodeID"), "Number", 1,
                    "Price", num(l.get("Price")), "Money", money, "YunYing", str(l.get("YunYing")), "GongKa", str(sold.get("ProviderName")),
                    "DaiBan", 0, "HanHua", num(sold.get("HanHua")), "YouXiao", "", "WareHouseID", wh, "HandID", hand, "CPrice", cost,
                    "Remark", str(l.get("Remark")), "ClientID", client, "sPerc", num(l.get("sPerc")), "phClient", "",
                    "DeptID", str(l.get("DeptID")), "sNote", "", "kPrice", num(sold.get("LPrice")), "ClientName", str(sold.get("ClientName")),
                    "Phone", c == null ? "" : str(c.get("Phone")), "ResName", sold.get("ResName"), "WareHouseName", whName,
                    "HandName", emplName(s, hand));
            s.table("XST_BillD_ReturnKa").add(line);
            s.table("kasout").remove(sold);
            s.table("kas").add(ShopServer.map("CodeID", sold.get("CodeID"), "ResID", sold.get("ResID"), "ResName", sold.get("ResName"),
                    "Price", num(sold.get("LPrice")), "Money", cost, "WareHouseID", wh, "WareHouseName", whName, "HanHua",
                    num(sold.get("HanHua")), "Number", 1, "sNote", "", "LPrice", num(sold.get("LPrice")), "ProviderID",
                    str(sold.get("ProviderID")), "ProviderName", str(sold.get("ProviderName")), "Remark", "",
                    "opDept", name(s, "warehouses", "WareHouseID", wh, "opDept")));
            saleLine(s, id, "XT", date, line, -1, money.negate(), cost.negate());
            toClient.merge(client, money, BigDecimal::add);
            total = total.add(money);
        }
        int n = 0;
        for (Map<String, Object> l : others) {
            String res = str(l.get("ResID")), wh = str(l.get("WareHouseID")), client = str(l.get("ClientID"));
            String lineHand = str(l.get("HandID")).isEmpty() ? hand : str(l.get("HandID"));
            Map<String, Object> goods = StockRoutes.resource(s, res), c = s.row("clients", "ClientID", client);
            BigDecimal number = num(l.get("Number")), money = num(l.get("Money")), cost = num(l.get("CPrice"));
            Map<String, Object> stock = otherStock(s, res, wh, str(l.get("Color")));
            if (stock == null) {
                stock = ShopServer.map("ResID", res, "WareHouseID", wh, "ResName", goods.get("ResName"),
                        "WareHouseName", name(s, "warehouses", "WareHouseID", wh, "WareHouseName"), "Price", cost,
                        "Number", BigDecimal.ZERO, "Money", BigDecimal.ZERO, "Color", str(l.get("Color")));
                s.table("others").add(stock);
            }
            Map<String, Object> line = ShopServer.map("BillID", id, "ResID", res, "ID", ++n, "Number", number, "Price", num(l.get("Price")),
                    "Money", money, "WareHouseID", wh, "HandID", lineHand, "sCodeLst", "", "CPrice", cost, "Remark", str(l.get("Remark")),
                    "ClientID", client, "ClientName", c == null ? "" : str(c.get("ClientName")), "sPerc", num(l.get("sPerc")),
                    "Phone", c == null ? "" : str(c.get("Phone")), "WareHouseName", stock.get("WareHouseName"),
                    "HandName", emplName(s, lineHand), "kPrice", num(l.get("KPrice")), "ResName", goods.get("ResName"),
                    "Color", str(stock.get("Color")), "DeptID", str(l.get("DeptID")));
            s.table("XST_BillD_ReturnOther").add(line);
            addOther(stock, number);
            saleLine(s, id, "XT", date, line, -number.intValue(), money.negate(), number.multiply(cost).negate());
            toClient.merge(client, money, BigDecimal::add);
            total = total.add(money);
        }
        s.table("XST_BillM_Return").add(ShopServer.map("BillID", id, "OperatorID", operator, "OperatorName", emplName(s, operator),
                "BuildDate", date, "BillMoney", total, "BillState", 1, "IsPay", subject.isEmpty() ? 0 : 1, "SubjectID", subject,
                "SubjectName", name(s, "subjects", "SubjectID", subject, "SubjectName"), "HandID", hand, "HandName", emplName(s, hand)));
        String dept = name(s, "employees", "EmplID", hand, "DeptID");
        if (!subject.isEmpty()) post(s, id, "XT", dept, "销退入库", total.negate(), "Subject", subject);
        else for (Map.Entry<String, BigDecimal> e : toClient.entrySet()) post(s, id, "XT", dept, "销退入库", e.getValue().negate(), "Client", e.getKey());
        return ShopServer.result(true, id);
    }

    /**
     * 销售订单 (form ClientID, InvoiceID, HandID (the handler's name), EmplID, Remark, OrderList
     * "ResID:colour:config:number:price;..."): a new order waiting to be delivered (BillState 1, XD); no stock moves.
     */
    private static Object saleOrder(ShopServer s, ShopServer.Req r) {
        List<String[]> lines = items(r.p("OrderList"));
        if (lines.isEmpty()) return ShopServer.result(false, "请添加商品！");
        Map<String, Object> c = s.row("clients", "ClientID", r.p("ClientID"));
        if (c == null) return ShopServer.result(false, "请选择客户！");
        String id = s.newId("XST_BillM_SaleOrder", "BillID", "XD");
        Map<String, Object> hand = s.row("employees", "EmplName", r.p("HandID"));
        BigDecimal total = BigDecimal.ZERO;
        int n = 0;
        for (String[] l : lines) {
            BigDecimal number = num(l[3]), price = num(l[4]), money = number.multiply(price);
            s.table("XST_BillD_SaleOrder").add(ShopServer.map("BillID", id, "DetailID", ++n, "ResID", l[0],
                    "ResName", StockRoutes.resource(s, l[0]).get("ResName"), "Number", number, "Price", price, "Money", money,
                    "Scot", 100, "PriceIncludeCess", price, "MoneyIncludeCess", money, "Cess", 0, "Shishou", money,
                    "Config", l[2], "Color", l[1], "sCodeLst", ""));
            total = total.add(money);
        }
        s.table("XST_BillM_SaleOrder").add(ShopServer.map("BillID", id, "ClientID", r.p("ClientID"), "ClientName", c.get("ClientName"),
                "HandID", hand == null ? r.p("HandID") : hand.get("EmplID"), "EmplID", r.p("EmplID"), "InvoiceID", r.p("InvoiceID"),
                "BuildDate", now(), "BillAllMoney", total, "OperatorName", emplName(s, r.p("EmplID")), "Remark", r.p("Remark"),
                "BillState", 1));
        return ShopServer.result(true, id);
    }

    /**
     * 铺货出库 (JSON PuHuoBean: bill (BuildDate, ClientID (LIANSUO), HandID, OperatorID, Remark, BillMoney), CodeList
     * (ClientID, CodeID, ResID, Price, Remark, WareHouseID, ...)): the codes go out of stock to the client (PU).
     */
    @SuppressWarnings("unchecked")
    private static Object puhuo(ShopServer s, ShopServer.Req r) {
        Map<String, Object> body = r.body instanceof Map ? (Map<String, Object>) r.body : new LinkedHashMap<>();
        Map<String, Object> bill = body.get("bill") instanceof Map ? (Map<String, Object>) body.get("bill") : new LinkedHashMap<>();
        List<Map<String, Object>> lines = list(body.get("CodeList"));
        if (lines.isEmpty()) return ShopServer.result(false, "请添加商品！");
        String client = str(bill.get("ClientID")).isEmpty() ? str(lines.get(0).get("ClientID")) : str(bill.get("ClientID"));
        Map<String, Object> c = s.row("clients", "ClientID", client);
        if (c == null) return ShopServer.result(false, "请选择客户！");
        for (Map<String, Object> l : lines)
            if (s.row("codes", "CodeID", str(l.get("CodeID"))) == null) return ShopServer.result(false, "串号" + l.get("CodeID") + "不在库存中");
        String id = s.newId("CKT_BillM_PuhCode", "BillID", "PU"), date = now(), operator = str(bill.get("OperatorID"));
        BigDecimal total = BigDecimal.ZERO;
        int n = 0;
        for (Map<String, Object> l : lines) {
            Map<String, Object> code = s.row("codes", "CodeID", str(l.get("CodeID")));
            s.table("CKT_BillD_PuhCode").add(ShopServer.map("ID", ++n, "BillID", id, "BuildDate", date, "ClientID", client,
                    "ClientName", c.get("ClientName"), "ResID", code.get("ResID"), "ResName", code.get("ResName"),
                    "CodeID", code.get("CodeID"), "Color", str(code.get("Color")),
                    "Config", str(StockRoutes.resource(s, str(code.get("ResID"))).get("Config")), "Price", num(l.get("Price")),
                    "CPrice", num(code.get("Money")), "Remark", str(l.get("Remark")), "WareHouseID", code.get("WareHouseID"),
                    "WareHouseName", code.get("WareHouseName")));
            s.table("codes").remove(code);
            total = total.add(num(l.get("Price")));
        }
        s.table("CKT_BillM_PuhCode").add(ShopServer.map("BillID", id, "OperatorID", operator, "OperatorName", emplName(s, operator),
                "BuildDate", date, "ClientID", client, "ClientName", c.get("ClientName"), "HandID", str(bill.get("HandID")),
                "Remark", str(bill.get("Remark")), "BillMoney", total, "iFlag", 0));
        return ShopServer.result(true, id);
    }

    /**
     * 销售收款 (form ClientID, SubjectID, EmplID, HandID, Money, Remark, ProviderID): the client's account is credited;
     * the money goes to the subject, or is passed on to the provider (what is owed to it goes down) (SK).
     */
    private static Object receipt(ShopServer s, ShopServer.Req r) {
        Map<String, Object> c = s.row("clients", "ClientID", r.p("ClientID"));
        if (c == null) return ShopServer.result(false, "请选择客户");
        BigDecimal money = num(r.p("Money"));
        if (money.signum() <= 0) return ShopServer.result(false, "请输入有效金额");
        String subject = r.p("SubjectID"), provider = r.p("ProviderID");
        if (subject.isEmpty() && provider.isEmpty()) return ShopServer.result(false, "请选择收款科目或供应商");
        String id = s.newId("ZJT_Accept", "BillID", "SK"), hand = r.p("HandID"), dept = name(s, "employees", "EmplID", hand, "DeptID");
        s.table("ZJT_Accept").add(ShopServer.map("BillID", id, "BuildDate", now(), "Money", money, "Remark", r.p("Remark"),
                "EmplID", r.p("EmplID"), "HandID", hand, "HandName", emplName(s, hand), "OperatorName", emplName(s, r.p("EmplID")),
                "clientid", r.p("ClientID"), "ClientName", c.get("ClientName"), "Phone", str(c.get("Phone")), "State", 1,
                "SubjectID", subject, "SubjectName", name(s, "subjects", "SubjectID", subject, "SubjectName"), "AcceptOrPayMode", "",
                "PaperNumber", 0, "ProviderID", provider, "ProviderName", name(s, "providers", "ProviderID", provider, "ProviderName")));
        post(s, id, "SK", dept, "销售收款", money.negate(), "Client", r.p("ClientID"));
        if (!provider.isEmpty()) post(s, id, "SK", dept, "销售收款转付", money, "Provider", provider);
        else post(s, id, "SK", dept, "销售收款", money, "Subject", subject);
        return ShopServer.result(true, id);
    }

    // ------------------------------------------------------------------ helpers

    /** The items of a list "a:b:c;d:e:f" (fields unescaped: '~' was ':' and '^' was ';'). */
    private static List<String[]> items(String list) {
        List<String[]> out = new ArrayList<>();
        for (String item : list.split(";")) {
            if (item.trim().isEmpty()) continue;
            String[] f = item.split(":", -1);
            for (int i = 0; i < f.length; i++) f[i] = unescape(f[i]);
            out.add(f);
        }
        return out;
    }

    private static String unescape(String v) {
        return v.replace('~', ':').replace('^', ';');
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object o) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (o instanceof List) for (Object x : (List<?>) o) if (x instanceof Map) out.add((Map<String, Object>) x);
        return out;
    }

    /** The accessory stock row of the goods in the warehouse (of that colour when one has it), or null. */
    private static Map<String, Object> otherStock(ShopServer s, String resID, String wareHouseID, String color) {
        Map<String, Object> any = null;
        for (Map<String, Object> row : s.table("others")) {
            if (!resID.equals(str(row.get("ResID"))) || !wareHouseID.equals(str(row.get("WareHouseID")))) continue;
            if (color.equals(str(row.get("Color")))) return row;
            if (any == null) any = row;
        }
        return any;
    }

    /** Adds (or takes, when negative) a quantity to an accessory stock row; its value follows. */
    private static void addOther(Map<String, Object> stock, BigDecimal number) {
        BigDecimal left = num(stock.get("Number")).add(number);
        stock.put("Number", left);
        stock.put("Money", left.multiply(num(stock.get("Price"))));
    }

    /** A sold code (its codesout row) comes back into stock in its warehouse; returns its cost. */
    private static BigDecimal codeBack(ShopServer s, Map<String, Object> sold) {
        Map<String, Object> goods = StockRoutes.resource(s, str(sold.get("ResID")));
        BigDecimal cost = sold.containsKey("CPrice") ? num(sold.get("CPrice")) : num(goods.get("KPrice"));
        s.table("codesout").remove(sold);
        s.table("codes").add(ShopServer.map("CodeID", sold.get("CodeID"), "ResID", sold.get("ResID"), "ResName", sold.get("ResName"),
                "ClassID", goods.get("ClassID"), "Color", str(sold.get("Color")), "Price", num(goods.get("LPrice")), "Money", cost,
                "WareHouseID", sold.get("WareHouseID"), "WareHouseName", sold.get("WareHouseName"), "age", 0));
        return cost;
    }

    /** A line of the "sales" table (ranks, queries) from a bill line. */
    private static void saleLine(ShopServer s, String id, String type, String date, Map<String, Object> line, int number,
                                 BigDecimal money, BigDecimal cost) {
        String dept = str(line.get("DeptID")), res = str(line.get("ResID"));
        s.table("sales").add(ShopServer.map("BillID", id, "BillType", type, "BuildDate", date, "DeptID", dept,
                "DeptName", name(s, "departments", "DeptID", dept, "DeptName"), "WareHouseID", line.get("WareHouseID"),
                "WareHouseName", line.get("WareHouseName"), "HandID", line.get("HandID"), "HandName", line.get("HandName"),
                "ClientID", line.get("ClientID"), "ClientName", line.get("ClientName"), "ResID", res, "ResName", line.get("ResName"),
                "ClassID", StockRoutes.resource(s, res).get("ClassID"), "Color", str(line.get("Color")), "CodeID", str(line.get("CodeID")),
                "Number", number, "Price", num(line.get("Price")), "Money", money, "SaleCost", cost));
    }

    /**
     * An "entries" posting of a bill to an account (kind Subject, Client or Provider): a positive amount is a Debit,
     * a negative one a Lender.
     */
    private static void post(ShopServer s, String id, String type, String dept, String remark, BigDecimal amount, String kind, String account) {
        Map<String, Object> e = ShopServer.map("BillID", id, "BillType", type, "NoteDate", now(), "DeptID", dept, "Remark", remark,
                "Debit", amount.signum() > 0 ? amount : BigDecimal.ZERO, "Lender", amount.signum() < 0 ? amount.negate() : BigDecimal.ZERO);
        String table = kind.equals("Subject") ? "subjects" : kind.equals("Client") ? "clients" : "providers";
        e.put(kind + "ID", account);
        e.put(kind + "Name", name(s, table, kind + "ID", account, kind + "Name"));
        s.table("entries").add(e);
    }

    /** A field of the row whose id field equals the id ("" when none). */
    static String name(ShopServer s, String table, String idField, String id, String field) {
        Map<String, Object> row = s.row(table, idField, id);
        return row == null ? "" : str(row.get(field));
    }

    private static String emplName(ShopServer s, String emplID) {
        return name(s, "employees", "EmplID", emplID, "EmplName");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }

    private static String str(Object o) {
        return ShopServer.str(o);
    }

    private static BigDecimal num(Object o) {
        return ShopServer.num(o);
    }
}
