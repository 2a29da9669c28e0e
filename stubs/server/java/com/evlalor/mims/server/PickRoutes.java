// Stand-in for the shop's server: the routes of one area (pick lists, dictionaries and goods data); see ShopServer.
//
// Tables read here besides the master data of mims-seed.json: "dictcodes" (SYST_DictCode_Detail rows with
// their dictionary in ClassID: color, configure, Unit, PayType, AcceptType, WXSubject, Yys, ...; an empty
// DeptID is shared by every department), "class3" (warehouse classes), "areaclasses" (area class tree; a
// top-level class has State true and an empty FClassID), seeded in seed-pick.json; "rescolors" (SYST_Res_Color
// rows: a goods item's colours with their bar code in CodeID), seeded in seed-buy.json; "uploads" (pictures sent).
package com.evlalor.mims.server;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class PickRoutes {
    private PickRoutes() {
    }

    static void add(ShopServer s) {
        // goods data
        s.api("System/GetResNamePageList", r -> page(resources(s, r), r));
        s.api("System/GetResInfo", r -> resInfo(s, r.p("ResID")));
        s.api("System/AddRes", r -> saveRes(s, r, true));
        s.api("System/UpdateRes", r -> saveRes(s, r, false));
        // classes and dictionaries
        s.api("System/GetClassList", r -> classes(s, r));
        s.api("System/GetClass3List", s.list("class3"));
        s.api("System/GetAreaClassList", s.list("areaclasses"));
        s.api("System/GetDictCodeList", r -> dictCodes(s, r));
        s.api("System/GetDictCodeSubClassList", r -> {
            Set<String> names = new LinkedHashSet<>();
            for (Map<String, Object> d : dictCodes(s, r)) names.add(ShopServer.str(d.get("DetailName")));
            return new ArrayList<>(names);
        });
        s.api("System/GetSubjectList", s.list("subjects"));
        s.api("GET System/GetWareHouseList", s.list("warehouses", "DeptID=opDept"));
        // employees and departments
        s.api("System/GetEmplList", s.list("employees"));
        s.api("GET System/GetDepartList", s.list("departments"));
        s.api("System/GetDeptSubClassList", r -> deptClasses(s));
        // clients and providers
        s.api("System/GetClientPageListEx", r -> page(s.select("clients", r.params), r));
        s.api("Client/CheckClient", r -> checkClient(s, r));
        s.api("Client/AddClient", r -> addClient(s, r));
        s.api("System/GetProviderList", s.list("providers"));
        s.api("Provider/Add", r -> saveProvider(s, r, true));
        s.api("Provider/Update", r -> saveProvider(s, r, false));
        // goods colours with their bar codes (purchase), pictures uploaded (the purchase's photo)
        s.api("System/GetResInfoBySKU", r -> resBySku(s, r.p("SKU")));
        s.api("System/GetResColorList", r -> resColors(s, r.p("ResID")));
        s.api("System/UploadImage", r -> upload(s, r));
        // the sale's goods look-ups
        s.api("System/GetResNameList", r -> resNames(s, r));
        s.api("System/GetVirsulResInfo", r -> virtualRes(s, r.p("ResID")));
    }

    /** The colour of a goods item whose bar code (CodeID of "rescolors") is the SKU: Code 0 with it, else Code 1. */
    static Map<String, Object> resBySku(ShopServer s, String sku) {
        Map<String, Object> colour = s.row("rescolors", "CodeID", sku);
        if (colour == null) return ShopServer.map("Code", 1, "Msg", "没有该条码：" + sku, "Count", 0);
        return ShopServer.map("Code", 0, "Msg", "", "Count", 1, "Data", colour);
    }

    /** The colours of a goods item ("rescolors"), Code 0 with their number. */
    static Map<String, Object> resColors(ShopServer s, String resID) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.table("rescolors"))
            if (ShopServer.str(c.get("ResID")).equalsIgnoreCase(resID)) out.add(c);
        return ShopServer.map("Code", 0, "Msg", "", "Count", out.size(), "Data", out);
    }

    /** UploadImage (query path; a multipart file): stored in "uploads" (path, FileName, Size); mMsg path/name. */
    static Object upload(ShopServer s, ShopServer.Req r) {
        if (r.p("filename").isEmpty()) return ShopServer.result(false, "没有上传文件");
        s.table("uploads").add(ShopServer.map("path", r.p("path"), "FileName", r.p("filename"), "Size", r.size));
        return ShopServer.result(true, r.p("path") + "/" + r.p("filename"));

    }

    /**
     * The goods items of the class (and below it) whose code or name contains the key, each with its quantity in
     * stock and its price levels (Price1, Price2; an item without them is priced at its retail price LPrice).
     */
    private static List<Map<String, Object>> resNames(ShopServer s, ShopServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : s.table("resources")) {
            String id = ShopServer.str(g.get("ResID"));
            if (!ShopServer.str(g.get("ClassID")).startsWith(r.p("ClassID"))) continue;
            if (!(id + " " + g.get("ResName")).toUpperCase().contains(r.p("Key").toUpperCase())) continue;
            Map<String, Object> x = new LinkedHashMap<>(g);
            x.put("StockNumber", SaleRoutes.onHand(s, id, ""));
            x.putIfAbsent("Price1", g.get("LPrice"));
            out.add(x);
        }
        return out;
    }

    /** The virtual (maintenance) goods item linked to a goods item (relResID, beVir) as JSON text, "" when none. */
    private static String virtualRes(ShopServer s, String resID) {
        Map<String, Object> g = s.row("resources", "ResID", resID);
        Map<String, Object> rel = g == null ? null : s.row("resources", "ResID", ShopServer.str(g.get("relResID")));
        return rel != null && Boolean.TRUE.equals(rel.get("beVir")) ? new Gson().toJson(rel) : "";
    }

    /** A page of rows (pageIndex from 1, pageSize) in the list envelope {Code, Msg, Count, Data}. */
    static Map<String, Object> page(List<Map<String, Object>> rows, ShopServer.Req r) {
        int size = ShopServer.num(r.p("pageSize")).intValue(), index = ShopServer.num(r.p("pageIndex")).intValue();
        if (size <= 0) size = rows.size();
        int from = Math.min(rows.size(), Math.max(index - 1, 0) * size);
        return ShopServer.map("Code", 200, "Msg", "请求成功！", "Count", rows.size(),
                "Data", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
    }

    /** The goods items matching the request (Key, ...) in the class ClassID or one below it. */
    private static List<Map<String, Object>> resources(ShopServer s, ShopServer.Req r) {
        Map<String, Object> params = new LinkedHashMap<>(r.params);
        params.remove("ClassID");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : s.select("resources", params))
            if (ShopServer.str(g.get("ClassID")).startsWith(r.p("ClassID"))) out.add(g);
        return out;
    }

    /** One goods item with the name of its related item, or null. */
    private static Map<String, Object> resInfo(ShopServer s, String resID) {
        Map<String, Object> g = s.row("resources", "ResID", resID);
        if (g == null) return null;
        Map<String, Object> out = new LinkedHashMap<>(g);
        Map<String, Object> rel = s.row("resources", "ResID", ShopServer.str(g.get("relResID")));
        if (rel != null) out.put("relResName", rel.get("ResName"));
        return out;
    }

    /** AddRes / UpdateRes (a ResBody): a new code is refused when taken, an update needs the code. */
    private static Object saveRes(ShopServer s, ShopServer.Req r, boolean add) {
        String id = r.p("ResID");
        Map<String, Object> g = s.row("resources", "ResID", id);
        if (id.isEmpty() || add && g != null) return ShopServer.result(false, "商品编码" + id + "已存在");
        if (!add && g == null) return ShopServer.result(false, "没有该商品：" + id);
        if (add) {
            g = new LinkedHashMap<>();
            s.table("resources").add(g);
        }
        g.putAll(r.params);
        g.remove("BaseName");
        Map<String, Object> c = s.row("classes", "ClassID", r.p("ClassID"));
        g.put("ClassName", c == null ? "" : c.get("ClassName"));
        return ShopServer.result(true, id);
    }

    /** The goods classes (Kind 0), those of ClassType (a top class id) and below it when given. */
    private static List<Map<String, Object>> classes(ShopServer s, ShopServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.select("classes", r.params))
            if (ShopServer.num(c.get("Kind")).signum() == 0 && ShopServer.str(c.get("ClassID")).startsWith(r.p("ClassType")))
                out.add(c);
        return out;
    }

    /** The codes of the dictionary ClassID for the department DeptID (shared ones too). */
    private static List<Map<String, Object>> dictCodes(ShopServer s, ShopServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : s.table("dictcodes")) {
            String dept = ShopServer.str(d.get("DeptID"));
            if (ShopServer.str(d.get("ClassID")).equalsIgnoreCase(r.p("ClassID"))
                    && (dept.isEmpty() || r.p("DeptID").isEmpty() || dept.equals(r.p("DeptID"))))
                out.add(d);
        }
        return out;
    }

    /** The department classes (subClass of the departments) as the JSON text the app parses. */
    private static String deptClasses(ShopServer s) {
        Set<String> names = new LinkedHashSet<>();
        for (Map<String, Object> d : s.table("departments")) names.add(ShopServer.str(d.get("subClass")));
        names.remove("");
        return new Gson().toJson(ShopServer.map("Code", 200, "Msg", "请求成功！", "Count", names.size(), "Data", names));
    }

    /** CheckClient: mResult true (with the reason) when the code, name or short name is taken. */
    private static Object checkClient(ShopServer s, ShopServer.Req r) {
        for (Map<String, Object> c : s.table("clients")) {
            if (ShopServer.str(c.get("ClientID")).equalsIgnoreCase(r.p("ClientID")))
                return ShopServer.result(true, "客户编号" + r.p("ClientID") + "已存在");
            if (ShopServer.str(c.get("ClientName")).equals(r.p("Name")) || ShopServer.str(c.get("ShortName")).equals(r.p("ShortName")))
                return ShopServer.result(true, "客户" + c.get("ClientName") + "已存在");
        }
        return ShopServer.result(false, "");
    }

    /** AddClient: a client of the operator's department (Belong: its area class). */
    private static Object addClient(ShopServer s, ShopServer.Req r) {
        if (s.row("clients", "ClientID", r.p("ClientID")) != null)
            return ShopServer.result(false, "客户编号" + r.p("ClientID") + "已存在");
        Map<String, Object> operator = s.row("employees", "EmplID", operatorID(r));
        s.table("clients").add(ShopServer.map("ClientID", r.p("ClientID"), "ClientName", r.p("Name"),
                "ShortName", r.p("ShortName"), "Phone", r.p("Phone"), "Fax", r.p("Fax"), "Address", r.p("Address"),
                "ClientType", "", "DeptID", operator == null ? "" : operator.get("DeptID"), "AreaClassID", r.p("Belong"),
                "LegalPerson", r.p("LegalPerson"), "Remark", r.p("Remark")));
        return ShopServer.result(true, r.p("ClientID"));
    }

    /** Provider/Add and Provider/Update (a GXT_Provider): a new code is refused when taken. */
    private static Object saveProvider(ShopServer s, ShopServer.Req r, boolean add) {
        String id = r.p("ProviderID");
        Map<String, Object> p = s.row("providers", "ProviderID", id);
        if (id.isEmpty() || add && p != null) return ShopServer.result(false, "供应商编号" + id + "已存在");
        if (!add && p == null) return ShopServer.result(false, "没有该供应商：" + id);
        if (add) {
            p = new LinkedHashMap<>();
            s.table("providers").add(p);
        }
        p.putAll(r.params);
        p.remove("BaseName");
        return ShopServer.result(true, id);
    }


    /** The EmplID in the payload of the request's ticket ("" when it has none). */
    static String operatorID(ShopServer.Req r) {
        try {
            String payload = new String(Base64.getUrlDecoder().decode(r.ticket.split("\\.")[1]), StandardCharsets.UTF_8);
            return new JsonParser().parse(payload).getAsJsonObject().get("EmplID").getAsString();
        } catch (RuntimeException e) {
            return "";
        }
    }
}
