// Stand-in for the shop's server: the routes of one area (purchase order, purchase in, payment, purchase queries); see ShopServer.
package com.evlalor.mims.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BuyRoutes {
    private BuyRoutes() {
    }

    static void add(ShopServer s) {
        s.api("BuyOrder/GetBuyOrderDetailList", r -> buyOrders(s, r));
        // the sales return's look-up of the last purchase of an accessory (issue: sale)
        s.api("Buy/GetLastBuyOther", r -> lastBuy(s, r.p("ResID")));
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
                    && (last == null || ShopServer.str(l.get("BuildDate")).compareTo(ShopServer.str(last.get("BuildDate"))) >= 0))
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
