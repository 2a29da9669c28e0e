// Stand-in for the shop's server: the routes of one area (cash, bank, receivables, payables, expense and income); see ShopServer.
package com.evlalor.mims.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class FinanceRoutes {
    private FinanceRoutes() {
    }

    static void add(ShopServer s) {
        s.api("Provider/GetProviderAnalyseList", r -> RankRoutes.providerAnalyse(s, r));
        s.api("Provider/GetProviderAnalyseDetails", r -> RankRoutes.providerAnalyseDetails(s, r));
        s.api("Provider/GetProviderDetailList", r -> providerDetail(s, r));
        s.api("ZhangBen/GetOtherPayDetailList", r -> otherPayDetail(s, r));
    }

    /**
     * The bills that change what is owed to a provider: table, provider field, amount field, the field that
     * marks a bill settled at once (not on the account; "" none), the side (1 credit: owed more, -1 debit) and
     * the entry's text.
     */
    private static final String[][] PROVIDER_BOOKS = {
            {"CGT_BillM_Buy", "ProviderID", "BillMoney", "IsPay", "1", "采购入库"},
            {"CGT_BillM_HJ", "ProviderID", "BillMoney", "Isaccept", "1", "采购换机"},
            {"CGT_BillM_Return", "ProviderID", "BillMoney", "IsAccept", "-1", "采购退货"},
            {"ZJT_Pay", "ProviderID", "Money", "", "-1", "采购付款"},
            {"ZJT_Accept", "ProviderID", "Money", "", "-1", "销售收款转入"},
            {"ZJT_OtherAccept", "providerid", "Money", "", "-1", "营业外收入"}};

    /**
     * 供应商分户账明细 (ProviderID, StartDate, EndDate): an opening row (no remark; the balance before the
     * period), then one row per bill of the provider in the period, by date: Debit or Lender, the balance owed
     * (remain) after it and the entry's text.
     */
    static List<Map<String, Object>> providerDetail(ShopServer s, ShopServer.Req r) {
        List<Map<String, Object>> bills = new ArrayList<>();
        BigDecimal opening = BigDecimal.ZERO;
        for (String[] book : PROVIDER_BOOKS) {
            for (Map<String, Object> b : s.table(book[0])) {
                if (!r.p("ProviderID").equals(ShopServer.str(b.get(book[1])))) continue;
                if (!book[3].isEmpty() && ShopServer.num(b.get(book[3])).signum() != 0) continue;
                BigDecimal amount = ShopServer.num(b.get(book[2]));
                boolean credit = book[4].equals("1");
                String from = ShopServer.day(r.p("StartDate"));
                if (!from.isEmpty() && ShopServer.day(b.get("BuildDate")).compareTo(from) < 0) {
                    opening = credit ? opening.add(amount) : opening.subtract(amount);
                } else if (ShopServer.inDates(b, "BuildDate", r)) {
                    bills.add(ShopServer.map("BillID", b.get("BillID"), "NoteDate", b.get("BuildDate"), "Remark", book[5],
                            "Debit", credit ? BigDecimal.ZERO : amount, "Lender", credit ? amount : BigDecimal.ZERO));
                }
            }
        }
        bills.sort((a, b) -> ShopServer.str(a.get("NoteDate")).compareTo(ShopServer.str(b.get("NoteDate"))));
        String shortName = "";
        for (Map<String, Object> p : s.table("providers"))
            if (r.p("ProviderID").equals(ShopServer.str(p.get("ProviderID")))) shortName = ShopServer.str(p.get("ShortName"));
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(ShopServer.map("Noid", 0, "ShortName", shortName, "BillID", "", "InterFixID", "", "NoteDate", r.p("StartDate"),
                "Remark", "", "Debit", BigDecimal.ZERO, "Lender", BigDecimal.ZERO, "remain", opening));
        BigDecimal remain = opening;
        for (Map<String, Object> row : bills) {
            remain = remain.add(ShopServer.num(row.get("Lender"))).subtract(ShopServer.num(row.get("Debit")));
            row.put("Noid", out.size());
            row.put("ShortName", shortName);
            row.put("InterFixID", "");
            row.put("remain", remain);
            out.add(row);
        }
        return out;
    }

    /**
     * 费用账簿明细 (DetailName: the expense item, StartDate, EndDate): the expense bills (ZJT_OtherPay) of that item
     * (Aim) in the period, by date: the amount as Debit, the total before (Start) and after (Remain) it.
     */
    static List<Map<String, Object>> otherPayDetail(ShopServer s, ShopServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : s.table("ZJT_OtherPay"))
            if (r.p("DetailName").equals(ShopServer.str(b.get("Aim"))) && ShopServer.inDates(b, "BuildDate", r))
                out.add(ShopServer.map("InterFixID", "", "SubjectID", b.get("SubjectID"), "ClientID", b.get("ClientID"),
                        "NoteDate", b.get("BuildDate"), "BillID", b.get("BillID"), "Kind", b.get("Aim"),
                        "Debit", ShopServer.num(b.get("Money")), "Lender", BigDecimal.ZERO, "Remark", b.get("Remark")));
        out.sort((a, b) -> ShopServer.str(a.get("NoteDate")).compareTo(ShopServer.str(b.get("NoteDate"))));
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> row : out) {
            row.put("Start", total);
            total = total.add(ShopServer.num(row.get("Debit")));
            row.put("Remain", total);
        }
        return out;
    }
}
