// Stand-in for the shop's server: the routes of one area (VIP members); see ShopServer.
// Tables (rows named as the app's Model classes name their fields): "vips" (vtabVIP: 卡号, 姓名, 积分额, 储值金额,
// 密码 (the stored-value card's password) ...), "vtabSwtRes" (points goods), "vtabList" (points records: 加分, 扣分,
// 余额) and "vtabInpt" (stored-value records: 充值金额, 扣减金额, 余额).
package com.evlalor.mims.server;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class VipRoutes {
    private VipRoutes() {
    }

    static void add(ShopServer s) {
        s.api("System/GetVIPInfo", r -> member(s, r.p("VIPID")));
        s.api("System/GetVIPList", s.list("vips"));
        s.api("System/AddVip", r -> addVip(s, r));
        s.api("System/GetVIPResList", s.list("vtabSwtRes"));
        s.api("System/AddVipRes", r -> addRes(s, r));
        s.api("VIPManage/Login", r -> login(s, r));
        s.api("VIPManage/ExchangeSubmit", r -> exchange(s, r));
        s.api("VIPManage/GetVIPJiFenList", r -> records(s, r, "vtabList", "日期"));
        s.api("VIPManage/GetVIPRechargeRecList", r -> records(s, r, "vtabInpt", "充值日期"));
    }

    /** The member whose card number, mobile or ID card number is the key (null when none). */
    static Map<String, Object> member(ShopServer s, String key) {
        if (key.isEmpty()) return null;
        for (Map<String, Object> v : s.table("vips"))
            for (String f : new String[]{"卡号", "手机", "身份证号"})
                if (key.equalsIgnoreCase(ShopServer.str(v.get(f)))) return v;
        return null;
    }

    /** AddVip (ClassName, VIPID, VIPName, Mobile, DiscountRate, JiFenRate, DeptID, IDCard, Remark, Referrer). */
    private static Object addVip(ShopServer s, ShopServer.Req r) {
        if (member(s, r.p("VIPID")) != null) return ShopServer.result(false, "卡号已存在");
        String dept = "";
        for (Map<String, Object> d : s.table("departments"))
            if (ShopServer.str(d.get("DeptID")).equals(r.p("DeptID"))) dept = ShopServer.str(d.get("DeptName"));
        s.table("vips").add(ShopServer.map("卡号", r.p("VIPID"), "姓名", r.p("VIPName"), "登记日期", now().substring(0, 10),
                "会员类型", r.p("ClassName"), "积分额", 0L, "积分积数", ShopServer.num(r.p("JiFenRate")).longValue(),
                "折扣标准", ShopServer.num(r.p("DiscountRate")).longValue(), "手机", r.p("Mobile"), "联系电话", "",
                "电子邮件", "", "密码", "", "身份证号", r.p("IDCard"), "职业", "", "所属部门", dept,
                "储值金额", BigDecimal.ZERO, "备注", r.p("Remark"), "推荐人", r.p("Referrer")));
        return ShopServer.result(true, r.p("VIPID"));
    }

    /** AddVipRes (ClassName, ResName, Unit, JiFen, Remark): a new points goods item, none in stock yet. */
    private static Object addRes(ShopServer s, ShopServer.Req r) {
        long id = nextId(s, "vtabSwtRes");
        s.table("vtabSwtRes").add(ShopServer.map("ID", id, "商品类别", r.p("ClassName"), "商品名称", r.p("ResName"),
                "单位", r.p("Unit"), "扣减积分", ShopServer.num(r.p("JiFen")).longValue(), "库存数", BigDecimal.ZERO,
                "备注", r.p("Remark")));
        return ShopServer.result(true, String.valueOf(id));
    }

    /** Login (JSON Account, Password): the stored-value card's member as JSON in mMsg, or false. */
    private static Object login(ShopServer s, ShopServer.Req r) {
        Map<String, Object> v = member(s, r.p("Account"));
        if (v == null || !ShopServer.str(v.get("卡号")).equalsIgnoreCase(r.p("Account"))
                || !ShopServer.str(v.get("密码")).equals(r.p("Password")))
            return ShopServer.result(false, "卡号或密码错误");
        return ShopServer.result(true, new Gson().toJson(v));
    }

    /** ExchangeSubmit (VIPID, JiFen, ResList "name-points,..."): the points come off the member, one of each goods. */
    private static Object exchange(ShopServer s, ShopServer.Req r) {
        Map<String, Object> v = member(s, r.p("VIPID"));
        if (v == null) return ShopServer.result(false, "没有此会员");
        long points = ShopServer.num(r.p("JiFen")).longValue(), left = ShopServer.num(v.get("积分额")).longValue() - points;
        if (left < 0) return ShopServer.result(false, "积分不足");
        v.put("积分额", left);
        for (String item : r.p("ResList").split(","))
            for (Map<String, Object> res : s.table("vtabSwtRes"))
                if (item.equals(res.get("商品名称") + "-" + res.get("扣减积分")))
                    res.put("库存数", ShopServer.num(res.get("库存数")).subtract(BigDecimal.ONE));
        return ShopServer.result(true, String.valueOf(points(s, v, 0, points, "积分兑换：" + r.p("ResList"))));
    }

    /**
     * For the sale side (SaleBill/SaleBill with VIPID): the sale's points go to the member and its card payment
     * (CardPay) comes off the stored value, each with its record.
     */
    static void sale(ShopServer s, ShopServer.Req r, String billId) {
        Map<String, Object> v = member(s, r.p("VIPID"));
        if (v == null) return;
        long jifen = ShopServer.num(r.p("JiFen")).longValue();
        if (jifen != 0) {
            v.put("积分额", ShopServer.num(v.get("积分额")).longValue() + jifen);
            points(s, v, jifen, 0, "销售积分：" + billId);
        }
        BigDecimal card = ShopServer.num(r.p("CardPay"));
        if (card.signum() != 0) {
            BigDecimal left = ShopServer.num(v.get("储值金额")).subtract(card);
            v.put("储值金额", left);
            s.table("vtabInpt").add(ShopServer.map("ID", nextId(s, "vtabInpt"), "卡号", v.get("卡号"), "科目", "储值支付",
                    "充值日期", now(), "备注", "销售：" + billId, "充值金额", BigDecimal.ZERO, "扣减金额", card, "余额", left));
        }
    }

    /** A points record of the member (balance after it); returns its ID. */
    private static long points(ShopServer s, Map<String, Object> v, long in, long out, String remark) {
        long id = nextId(s, "vtabList");
        s.table("vtabList").add(ShopServer.map("ID", id, "卡号", v.get("卡号"), "日期", now(), "备注", remark,
                "扣分", out, "加分", in, "余额", v.get("积分额")));
        return id;
    }

    /** The records of one card (VIPID) whose date lies in StartDate..EndDate. */
    private static List<Map<String, Object>> records(ShopServer s, ShopServer.Req r, String table, String date) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : s.table(table))
            if (ShopServer.str(row.get("卡号")).equalsIgnoreCase(r.p("VIPID")) && ShopServer.inDates(row, date, r))
                out.add(row);
        return out;
    }

    private static long nextId(ShopServer s, String table) {
        long max = 0;
        for (Map<String, Object> row : s.table(table)) max = Math.max(max, ShopServer.num(row.get("ID")).longValue());
        return max + 1;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }
}
