// Stand-in for the shop's server: the routes of one area (customer service (repair) and the ISP customer records); see ShopServer.
//
// Tables: KF_WeiXiuBill (repair bills, keyed by BillID, with ID for the notifications; sWxEnginer is the
// engineer the bill is assigned to), GXT_WeiXiuZhan (repair stations), KF_tabCustPj (repair parts),
// KF_BuyOrder (the parts ordered at a take-in), ispcounties / ispstreets / ispcommunities (the operator
// customers' districts, streets and communities, int Id, a street under CountyId, a community under
// StreetId) and ispcustomers (the operator customers, int Id). The ISP routes answer the BaseBean
// envelope {"Code":200,"Msg":..,"Count":..} with the rows in "Data".
package com.evlalor.mims.server;

import java.util.List;
import java.util.Map;

final class ServiceRoutes {
    private ServiceRoutes() {
    }

    static void add(ShopServer s) {
        s.api("CustomerService/GetWXNotify", r -> {
            // the bills assigned to the engineer (query sEngineer)
            List<Map<String, Object>> out = new java.util.ArrayList<>();
            for (Map<String, Object> b : s.table("KF_WeiXiuBill"))
                if (!r.p("sEngineer").isEmpty() && r.p("sEngineer").equalsIgnoreCase(ShopServer.str(b.get("sWxEnginer"))))
                    out.add(b);
            return out;
        });
        s.api("CustomerService/GetBillInfo", r -> bill(s, r.p("Key")));
        s.api("CustomerService/PrePriceSubmit", r -> {
            // the quote: station (DeptName), engineer (EmplName, the id), repair items and price on the bill
            Map<String, Object> b = bill(s, r.p("BillID"));
            if (b == null) return ShopServer.result(false, "没有该维修单");
            b.put("sWxStation", r.p("DeptName"));
            b.put("sWxEnginer", r.p("EmplName"));
            b.put("sWxList", r.p("sWxList"));
            b.put("prePrice", r.p("prePrice"));
            return ShopServer.result(true, ShopServer.str(b.get("BillID")));
        });
        s.api("CustomerService/GetWeiXiuZhanList", s.list("GXT_WeiXiuZhan"));
        s.api("CustomerService/GetResInfoList", s.list("KF_tabCustPj", "ResID=key"));
        s.api("CustomerService/BuyOrder", s.add("KF_BuyOrder", "BillID", "WJ"));

        isp(s, "County", "ispcounties");
        isp(s, "Street", "ispstreets");
        isp(s, "Community", "ispcommunities");
        s.api("ISP/AddCustomer", r -> add(s, "ispcustomers", r));
        s.api("ISP/UpdateCustomer", r -> {
            Map<String, Object> c = byId(s, "ispcustomers", r.p("Id"));
            if (c == null) return bean(404, "没有该客户");
            c.putAll(r.params);
            return bean(200, "保存成功");
        });
    }

    /** The repair bill whose bill number or serial code is the key, or null. */
    private static Map<String, Object> bill(ShopServer s, String key) {
        for (Map<String, Object> b : s.table("KF_WeiXiuBill"))
            if (!key.isEmpty() && (key.equalsIgnoreCase(ShopServer.str(b.get("BillID"))) || key.equals(ShopServer.str(b.get("CodeID")))))
                return b;
        return null;
    }

    /** ISP/Get<Kind>List (the rows matching the posted CountyId / StreetId / Key), Add<Kind>, Delete<Kind>. */
    private static void isp(ShopServer s, String kind, String table) {
        s.api("ISP/Get" + kind + "List", r -> {
            List<Map<String, Object>> rows = s.select(table, r.params, "Key=key");
            Map<String, Object> out = bean(200, "请求成功！");
            out.put("Count", rows.size());
            out.put("Data", rows);
            return out;
        });
        s.api("ISP/Add" + kind, r -> add(s, table, r));
        s.api("ISP/Delete" + kind, r -> {
            Map<String, Object> row = byId(s, table, r.p("Id"));
            if (row == null) return bean(404, "没有该记录");
            s.table(table).remove(row);
            return bean(200, "删除成功");
        });
    }

    /** Stores the posted object with the next Id (max + 1) when it has none. */
    private static Object add(ShopServer s, String table, ShopServer.Req r) {
        Map<String, Object> row = new java.util.LinkedHashMap<>(r.params);
        if (ShopServer.num(row.get("Id")).signum() == 0) {
            long max = 0;
            for (Map<String, Object> o : s.table(table)) max = Math.max(max, ShopServer.num(o.get("Id")).longValue());
            row.put("Id", max + 1);
        }
        s.table(table).add(row);
        return bean(200, "添加成功");
    }

    private static Map<String, Object> byId(ShopServer s, String table, String id) {
        for (Map<String, Object> row : s.table(table))
            if (!id.isEmpty() && ShopServer.num(row.get("Id")).compareTo(ShopServer.num(id)) == 0) return row;
        return null;
    }

    private static Map<String, Object> bean(int code, String msg) {
        return ShopServer.map("Code", code, "Msg", msg, "Count", 0);
    }
}
