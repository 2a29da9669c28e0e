// Stand-in for the shop's server: the routes of one area (cash, bank, receivables, payables, expense and income); see ShopServer.
//
// The ledgers read the money postings, the table "entries" (see ShopServer): a subject's or a client's balance is
// Debit - Lender, a provider's (what is owed) Lender - Debit. The expense book (BillType ZC, and WC: a repair centre's
// repair done) and the income book (BillType SR) read the same entries from the item's side (KindName): the expense
// item is debited with what the entry credits, the income item credited with what the entry debits. The opening
// balance of a period is what the entries before its StartDate add up to. The two submits here (an expense, a
// transfer) store their bill and post their entries; seed-finance.json holds the opening entries and the entries of
// the seeded bills.
package com.evlalor.mims.server;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FinanceRoutes {
    private FinanceRoutes() {
    }

    static void add(ShopServer s) {
        s.api("Provider/GetProviderAnalyseList", r -> RankRoutes.providerAnalyse(s, r));
        s.api("Provider/GetProviderAnalyseDetails", r -> RankRoutes.providerAnalyseDetails(s, r));
        s.api("Cash/GetCashList", r -> subjects(s, r, "1001", r.p("SubjectID")));
        s.api("Bank/GetBankList", r -> subjects(s, r, "1002", r.p("BankID")));
        s.api("Cash/GetCashDetailList", r -> subjectDetail(s, r));
        s.api("Bank/GetBankDetailList", r -> subjectDetail(s, r));
        s.api("Client/FetchClientPageList", r -> PickRoutes.page(clients(s, r), r));
        s.api("Client/GetClientSum", r -> clientSum(s, r));
        s.api("Client/GetClientDetailList", r -> accountDetail(s, r, "ClientID", "clients", "ClientName", 1));
        s.api("Provider/GetProviderList", r -> providers(s, r));
        s.api("Provider/GetProviderDetailList", r -> accountDetail(s, r, "ProviderID", "providers", "ShortName", -1));
        s.api("ZhangBen/GetOtherPayList", r -> kinds(s, r, "ZC WC", 1));
        s.api("ZhangBen/GetOtherPayDetailList", r -> kindDetail(s, r, "ZC WC", 1));
        s.api("ZhangBen/GetOtherAcceptList", r -> kinds(s, r, "SR", -1));
        s.api("ZhangBen/GetOtherAcceptDetailList", r -> kindDetail(s, r, "SR", -1));
        s.api("OtherPayBill/BillSubmit", r -> otherPay(s, r));
        s.api("BankToCash/AddBillSubmit", r -> transfer(s, r));
    }

    // ------------------------------------------------------------------ reading the entries

    /** The entries whose field equals one of the values, by date. */
    private static List<Map<String, Object>> entries(ShopServer s, String field, String... values) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : s.table("entries"))
            if (!ShopServer.str(e.get(field)).isEmpty() && List.of(values).contains(ShopServer.str(e.get(field)))) out.add(e);
        out.sort(Comparator.comparing(e -> ShopServer.time(e.get("NoteDate"))));
        return out;
    }

    /** An entry's Debit and Lender as the ledger shows them (swapped on the item's side: mirror). */
    private static BigDecimal[] sides(Map<String, Object> e, boolean mirror) {
        BigDecimal d = ShopServer.num(e.get("Debit")), l = ShopServer.num(e.get("Lender"));
        return mirror ? new BigDecimal[]{l, d} : new BigDecimal[]{d, l};
    }

    private static boolean before(Map<String, Object> e, ShopServer.Req r) {
        String from = ShopServer.day(r.p("StartDate"));
        return !from.isEmpty() && ShopServer.day(e.get("NoteDate")).compareTo(from) < 0;
    }

    /**
     * {opening, debit, lender} of the entries for the request's StartDate..EndDate: the opening balance is
     * side * (Debit - Lender) of the entries before the period (side 1: a debit raises the balance, -1: a lender).
     */
    private static BigDecimal[] totals(List<Map<String, Object>> entries, ShopServer.Req r, int side, boolean mirror) {
        BigDecimal[] t = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (Map<String, Object> e : entries) {
            BigDecimal[] dl = sides(e, mirror);
            if (before(e, r)) {
                t[0] = t[0].add(dl[0].subtract(dl[1]).multiply(BigDecimal.valueOf(side)));
            } else if (ShopServer.inDates(e, "NoteDate", r)) {
                t[1] = t[1].add(dl[0]);
                t[2] = t[2].add(dl[1]);
            }
        }
        return t;
    }

    private static BigDecimal remain(BigDecimal[] t, int side) {
        return t[0].add(t[1].subtract(t[2]).multiply(BigDecimal.valueOf(side)));
    }

    /** Whether a row stays under the request's NotZero (not-zero balances only). */
    private static boolean shown(ShopServer.Req r, BigDecimal remain) {
        return !r.p("NotZero").equalsIgnoreCase("true") || remain.signum() != 0;
    }

    private static boolean hasKey(ShopServer.Req r, Object... fields) {
        StringBuilder text = new StringBuilder();
        for (Object f : fields) text.append(ShopServer.str(f)).append(' ');
        return text.toString().toLowerCase().contains(r.p("Key").trim().toLowerCase());
    }

    /**
     * The rows of a ledger's detail: an opening row (empty remark and bill; the balance before the period) when
     * the names give an opening, then one row per entry in the period (Key: in its bill or remark) with the
     * balance before (names[1]) and after it (names[2]); names[0] numbers the rows.
     */
    private static List<Map<String, Object>> detail(List<Map<String, Object>> entries, ShopServer.Req r, int side,
                                                    boolean mirror, boolean opening, String... names) {
        BigDecimal balance = totals(entries, r, side, mirror)[0];
        List<Map<String, Object>> out = new ArrayList<>();
        if (opening) {
            out.add(row(names, 0, ShopServer.map("BillID", "", "InterFixID", "", "NoteDate", r.p("StartDate"), "Remark", "",
                    "Debit", BigDecimal.ZERO, "Lender", BigDecimal.ZERO), balance, balance));
        }
        for (Map<String, Object> e : entries) {
            if (before(e, r) || !ShopServer.inDates(e, "NoteDate", r) || !hasKey(r, e.get("BillID"), e.get("Remark"))) continue;
            BigDecimal[] dl = sides(e, mirror);
            BigDecimal after = balance.add(dl[0].subtract(dl[1]).multiply(BigDecimal.valueOf(side)));
            out.add(row(names, out.size(), ShopServer.map("BillID", e.get("BillID"), "InterFixID", "", "NoteDate",
                    e.get("NoteDate"), "Remark", ShopServer.str(e.get("Remark")), "Debit", dl[0], "Lender", dl[1],
                    "SubjectID", e.get("SubjectID"), "SubjectName", e.get("SubjectName"), "ClientID", e.get("ClientID"),
                    "ProviderID", e.get("ProviderID"), "Kind", e.get("KindName")), balance, after));
            balance = after;
        }
        return out;
    }

    private static Map<String, Object> row(String[] names, int n, Map<String, Object> row, BigDecimal start, BigDecimal remain) {
        if (names[0] != null) row.put(names[0], n);
        if (names[1] != null) row.put(names[1], start);
        row.put(names[2], remain);
        return row;
    }

    // ------------------------------------------------------------------ cash and bank

    /**
     * 现金总账 / 银行总账 (SubjectID or BankID, StartDate, EndDate, NotZero, Key): one row per cash (1001...) or bank
     * (1002...) subject (SubjectAccount): opening, debit and lender of the period.
     */
    static List<Map<String, Object>> subjects(ShopServer s, ShopServer.Req r, String type, String subjectID) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> sub : s.table("subjects")) {
            String id = ShopServer.str(sub.get("SubjectID"));
            if (!id.startsWith(type) || !subjectID.isEmpty() && !subjectID.equals(id) || !hasKey(r, id, sub.get("SubjectName")))
                continue;
            BigDecimal[] t = totals(entries(s, "SubjectID", id), r, 1, false);
            if (shown(r, remain(t, 1)))
                out.add(ShopServer.map("subjectID", id, "subjectName", sub.get("SubjectName"), "start", t[0], "debit", t[1], "lender", t[2]));
        }
        return out;
    }

    /** 现金 / 银行明细账 (SubjectID, StartDate, EndDate, Key): the subject's entries (ZBV_CashAccount, ZBV_BankAccount). */
    static List<Map<String, Object>> subjectDetail(ShopServer s, ShopServer.Req r) {
        String name = "";
        for (Map<String, Object> sub : s.table("subjects"))
            if (r.p("SubjectID").equals(ShopServer.str(sub.get("SubjectID")))) name = ShopServer.str(sub.get("SubjectName"));
        List<Map<String, Object>> out = detail(entries(s, "SubjectID", r.p("SubjectID")), r, 1, false, true, "ID", "start", "remain");
        for (Map<String, Object> row : out) {
            row.put("SubjectID", r.p("SubjectID"));
            row.put("SubjectName", name);
        }
        return out;
    }

    // ------------------------------------------------------------------ clients and providers

    /**
     * 客户往来帐 (ClientAccountRequest: ClientID, DeptID, ClassID (area), StartDate, EndDate, NotZero, Key, OrderBy):
     * one row per client (ClientAccount) with opening, debit, lender, the date of its last entry and the days since
     * (account age, while it owes), in the order asked (ShortName, Noday or the balance, asc or desc).
     */
    static List<Map<String, Object>> clients(ShopServer s, ShopServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.table("clients")) {
            String id = ShopServer.str(c.get("ClientID"));
            if (!r.p("ClientID").isEmpty() && !r.p("ClientID").equals(id)) continue;
            if (!r.p("DeptID").isEmpty() && !r.p("DeptID").equals(ShopServer.str(c.get("DeptID")))) continue;
            if (!ShopServer.str(c.get("AreaClassID")).startsWith(r.p("ClassID"))) continue;
            if (!hasKey(r, id, c.get("ClientName"), c.get("Phone"), c.get("Address"))) continue;
            List<Map<String, Object>> entries = entries(s, "ClientID", id);
            BigDecimal[] t = totals(entries, r, 1, false);
            BigDecimal remain = remain(t, 1);
            if (!shown(r, remain)) continue;
            String last = "";
            for (Map<String, Object> e : entries)
                if (ShopServer.inDates(e, "NoteDate", dates("", r.p("EndDate")))) last = ShopServer.str(e.get("NoteDate"));
            long age = last.isEmpty() || remain.signum() <= 0 ? 0
                    : ChronoUnit.DAYS.between(LocalDate.parse(ShopServer.day(last)), LocalDate.now());
            out.add(ShopServer.map("shortName", c.get("ClientName"), "ClientID", id, "start", t[0], "debit", t[1],
                    "lender", t[2], "Remain", remain, "notedate", last, "Noday", age, "Remark", ""));
        }
        String order = r.p("OrderBy");
        Comparator<Map<String, Object>> by = order.startsWith("Noday")
                ? Comparator.comparing(c -> ShopServer.num(c.get("Noday")))
                : order.startsWith("(start") ? Comparator.comparing(c -> ShopServer.num(c.get("Remain")))
                : Comparator.comparing(c -> ShopServer.str(c.get("shortName")), java.text.Collator.getInstance(java.util.Locale.CHINA));
        out.sort(order.endsWith("desc") ? by.reversed() : by);
        return out;
    }

    /** A request that carries only these dates (for ShopServer.inDates). */
    private static ShopServer.Req dates(String from, String to) {
        ShopServer.Req d = new ShopServer.Req();
        d.params.put("StartDate", from);
        d.params.put("EndDate", to);
        return d;
    }

    /**
     * 客户往来帐合计 (the filter of the client list; in the chain edition, VerOfProgram 61, of the department of the
     * ticket's user, as the list is): AccountSum {Code, Msg, Count, Data {totalStart, ...}}.
     */
    static Map<String, Object> clientSum(ShopServer s, ShopServer.Req r) {
        Map<String, Object> edition = s.row("enterprises", "BaseName", r.p("BaseName"));
        Map<String, Object> user = s.row("employees", "EmplID", PickRoutes.operatorID(r));
        if (edition != null && ShopServer.num(edition.get("VerOfProgram")).intValue() == 61 && user != null)
            r.params.put("DeptID", user.get("DeptID"));
        List<Map<String, Object>> rows = clients(s, r);
        BigDecimal start = BigDecimal.ZERO, debit = BigDecimal.ZERO, lender = BigDecimal.ZERO;
        for (Map<String, Object> c : rows) {
            start = start.add(ShopServer.num(c.get("start")));
            debit = debit.add(ShopServer.num(c.get("debit")));
            lender = lender.add(ShopServer.num(c.get("lender")));
        }
        return ShopServer.map("Code", 200, "Msg", "", "Count", rows.size(), "Data", ShopServer.map("totalStart", start,
                "totalDebit", debit, "totalLender", lender, "totalRow", rows.size()));
    }

    /**
     * 供应商分户账簿 (ShortName: part of the provider's short or full name, StartDate, EndDate, NotZero, Key): one
     * row per provider (ProviderAccount) with what was owed before the period, its debit and lender.
     */
    static List<Map<String, Object>> providers(ShopServer s, ShopServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        String name = r.p("ShortName");
        for (Map<String, Object> p : s.table("providers")) {
            if (!(ShopServer.str(p.get("ShortName")) + " " + ShopServer.str(p.get("ProviderName"))).contains(name)) continue;
            String id = ShopServer.str(p.get("ProviderID"));
            if (!hasKey(r, id, p.get("ShortName"), p.get("ProviderName"))) continue;
            BigDecimal[] t = totals(entries(s, "ProviderID", id), r, -1, false);
            if (shown(r, remain(t, -1)))
                out.add(ShopServer.map("shortName", p.get("ShortName"), "ProviderID", id, "start", t[0], "debit", t[1], "lender", t[2]));
        }
        return out;
    }

    /**
     * 客户 / 供应商往来明细 (ClientID or ProviderID, StartDate, EndDate, Key): the account's entries (ZBV_ClientAccount,
     * ZBV_ProviderAccount) with the balance after each, under the short name of the client or provider.
     */
    static List<Map<String, Object>> accountDetail(ShopServer s, ShopServer.Req r, String field, String table, String nameField, int side) {
        String name = "";
        for (Map<String, Object> a : s.table(table))
            if (r.p(field).equals(ShopServer.str(a.get(field)))) name = ShopServer.str(a.get(nameField));
        List<Map<String, Object>> out = detail(entries(s, field, r.p(field)), r, side, false, true, "Noid", null, "remain");
        for (Map<String, Object> row : out) row.put("ShortName", name);
        return out;
    }

    // ------------------------------------------------------------------ expense and income items

    /** The entries of the expense (ZC, WC) or income (SR) bills with an item, of the request's DeptID when one is sent. */
    private static List<Map<String, Object>> itemEntries(ShopServer s, ShopServer.Req r, String billType) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : entries(s, "BillType", billType.split(" ")))
            if (!ShopServer.str(e.get("KindName")).isEmpty()
                    && (r.p("DeptID").isEmpty() || r.p("DeptID").equals(ShopServer.str(e.get("DeptID"))))) out.add(e);
        return out;
    }

    /**
     * 费用账簿 / 其他收入账簿 (DeptID, ClassName: the item, StartDate, EndDate, NotZero, Key): one row per item
     * (ZBT_OtherPay, ZBT_OtherAccept: Kind, Start, Debit, Lender); side 1 an expense (debited), -1 an income.
     */
    static List<Map<String, Object>> kinds(ShopServer s, ShopServer.Req r, String billType, int side) {
        Map<String, List<Map<String, Object>>> byKind = new LinkedHashMap<>();
        for (Map<String, Object> e : itemEntries(s, r, billType))
            byKind.computeIfAbsent(ShopServer.str(e.get("KindName")), k -> new ArrayList<>()).add(e);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> k : byKind.entrySet()) {
            if (!r.p("ClassName").isEmpty() && !r.p("ClassName").equals(k.getKey()) || !hasKey(r, k.getKey())) continue;
            BigDecimal[] t = totals(k.getValue(), r, side, true);
            if (shown(r, remain(t, side)))
                out.add(ShopServer.map("Kind", k.getKey(), "Start", t[0], "Debit", t[1], "Lender", t[2]));
        }
        return out;
    }

    /** 费用 / 其他收入明细 (DetailName: the item, StartDate, EndDate): its entries with the item's total before and after each. */
    static List<Map<String, Object>> kindDetail(ShopServer s, ShopServer.Req r, String billType, int side) {
        List<Map<String, Object>> of = new ArrayList<>();
        for (Map<String, Object> e : itemEntries(s, r, billType))
            if (r.p("DetailName").equals(ShopServer.str(e.get("KindName")))) of.add(e);
        return detail(of, r, side, true, false, null, "Start", "Remain");
    }

    // ------------------------------------------------------------------ the submits

    /** Posts an entry of a bill to an account (SubjectID, ClientID or ProviderID with its name field). */
    static Map<String, Object> post(ShopServer s, Map<String, Object> bill, String type, String dept, String remark,
                                    String idField, Object id, String nameField, Object name,
                                    BigDecimal debit, BigDecimal lender, String kind) {
        Map<String, Object> e = ShopServer.map("BillID", bill.get("BillID"), "BillType", type, "NoteDate", bill.get("BuildDate"),
                "DeptID", dept, "Remark", remark, "Debit", debit, "Lender", lender, idField, id, nameField, name);
        if (kind != null) e.put("KindName", kind);
        s.table("entries").add(e);
        return e;
    }

    private static Map<String, Object> byId(ShopServer s, String table, String field, String id) {
        for (Map<String, Object> row : s.table(table))
            if (!id.isEmpty() && id.equals(ShopServer.str(row.get(field)))) return row;
        return null;
    }

    /** Stores the posted fields as a new bill of the table (BillID with the prefix) dated now; null when it failed. */
    private static Map<String, Object> newBill(ShopServer s, ShopServer.Req r, String table, String prefix) throws Exception {
        Map<?, ?> res = (Map<?, ?>) s.add(table, "BillID", prefix).handle(r);
        Map<String, Object> bill = BillRoutes.bill(s, table, res.get("mMsg"));
        bill.remove("BaseName");
        bill.put("BuildDate", LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        bill.put("State", 1);
        return bill;
    }

    private static String name(Map<String, Object> row, String field) {
        return row == null ? "" : ShopServer.str(row.get(field));
    }

    /**
     * 费用支出 (form DeptID, ClientID, HandID, OperatorID, SubjectID, Money, Kind, Remark, Flag): an expense bill
     * (ZJT_OtherPay, ZC...; Aim the item) charged to the subject (Flag 0), the provider (1) or the client (2) given
     * in ClientID; its entry credits that account with the item as KindName.
     */
    static Object otherPay(ShopServer s, ShopServer.Req r) throws Exception {
        BigDecimal money = ShopServer.num(r.p("Money"));
        if (money.signum() <= 0) return ShopServer.result(false, "请输入有效金额");
        int flag = ShopServer.num(r.p("Flag")).intValue();
        String[] account = flag == 1 ? new String[]{"providers", "ProviderID", "ProviderName", "ClientID", "请选择供应商"}
                : flag == 2 ? new String[]{"clients", "ClientID", "ClientName", "ClientID", "请选择客户"}
                : new String[]{"subjects", "SubjectID", "SubjectName", "SubjectID", "请选择帐目"};
        Map<String, Object> charged = byId(s, account[0], account[1], r.p(account[3]));
        if (charged == null) return ShopServer.result(false, account[4]);
        Map<String, Object> hand = byId(s, "employees", "EmplID", r.p("HandID"));
        Map<String, Object> bill = newBill(s, r, "ZJT_OtherPay", "ZC");
        bill.put("Money", money);
        bill.put("CheckManID", "");
        bill.put("EmplID", r.p("HandID"));
        bill.put("HandName", name(hand, "EmplName"));
        bill.put("OperatorName", name(byId(s, "employees", "EmplID", r.p("OperatorID")), "EmplName"));
        bill.put("SubjectName", charged.get(account[2]));
        bill.put("AcceptOrPayMode", "");
        bill.put("Aim", r.p("Kind"));
        bill.put("PaperNumber", 0);
        String dept = r.p("DeptID").isEmpty() ? name(hand, "DeptID") : r.p("DeptID");
        post(s, bill, "ZC", dept, r.p("Remark"), account[1], charged.get(account[1]), account[2], charged.get(account[2]),
                BigDecimal.ZERO, money, r.p("Kind"));
        return ShopServer.result(true, ShopServer.str(bill.get("BillID")));
    }

    /**
     * 货币存取 (form SubjectFrom, Money, SubjectTo, EmplID, OperatorID, Remark): a transfer bill (ZJT_BankToCash, CQ...)
     * whose entries credit the subject it comes from and debit the one it goes to.
     */
    static Object transfer(ShopServer s, ShopServer.Req r) throws Exception {
        BigDecimal money = ShopServer.num(r.p("Money"));
        if (money.signum() <= 0) return ShopServer.result(false, "请输入有效金额");
        Map<String, Object> from = byId(s, "subjects", "SubjectID", r.p("SubjectFrom"));
        Map<String, Object> to = byId(s, "subjects", "SubjectID", r.p("SubjectTo"));
        if (from == null || to == null) return ShopServer.result(false, "请选择来源和去向科目");
        Map<String, Object> hand = byId(s, "employees", "EmplID", r.p("EmplID"));
        Map<String, Object> bill = newBill(s, r, "ZJT_BankToCash", "CQ");
        String remark = r.p("Remark");
        bill.remove("Remark");
        bill.put("ReMark", remark);
        bill.put("Money", money);
        bill.put("HandName", name(hand, "EmplName"));
        bill.put("OperatorName", name(byId(s, "employees", "EmplID", r.p("OperatorID")), "EmplName"));
        bill.put("SubjectFromName", from.get("SubjectName"));
        bill.put("SubjectToName", to.get("SubjectName"));
        String dept = name(hand, "DeptID");
        post(s, bill, "CQ", dept, remark, "SubjectID", from.get("SubjectID"), "SubjectName", from.get("SubjectName"),
                BigDecimal.ZERO, money, null);
        post(s, bill, "CQ", dept, remark, "SubjectID", to.get("SubjectID"), "SubjectName", to.get("SubjectName"),
                money, BigDecimal.ZERO, null);
        return ShopServer.result(true, ShopServer.str(bill.get("BillID")));
    }
}
