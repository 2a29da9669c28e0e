// Stand-in for the shop's server: the routes of one area (bill views and printing); see ShopServer.
package com.evlalor.mims.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BillRoutes {
    private BillRoutes() {
    }

    static void add(ShopServer s) {
        // the bill views: the bill of a BillID from the table of its Model class, then its lines
        s.api("Bill/GetXSBillMSale", head(s, "XST_BillM_Sale"));
        s.api("Bill/GetXSBillDSaleList", lines(s, "XST_BillD_Sale"));
        s.api("Bill/GetXSBillDSaleKaList", lines(s, "XST_BillD_SaleKa"));
        s.api("Bill/GetXSBillDSaleOtherList", lines(s, "XST_BillD_SaleOther"));
        s.api("Bill/GetXSBillMHJ", head(s, "XST_BillM_HJ"));
        s.api("Bill/GetXSBillDHJList", lines(s, "XST_BillD_HJ"));
        s.api("Bill/GetXSBillMReturn", head(s, "XST_BillM_Return"));
        s.api("Bill/GetXSBillDReturnList", lines(s, "XST_BillD_Return"));
        s.api("Bill/GetXSBillDReturnKaList", lines(s, "XST_BillD_ReturnKa"));
        s.api("Bill/GetXSBillDReturnOtherList", lines(s, "XST_BillD_ReturnOther"));
        s.api("Bill/GetXSBillSK", head(s, "ZJT_Accept"));
        s.api("Bill/GetCGBillSR", head(s, "ZJT_OtherAccept"));
        s.api("Bill/GetXSBillMSaleOrder", head(s, "XST_BillM_SaleOrder"));
        s.api("Bill/GetXSBillDSaleOrderList", lines(s, "XST_BillD_SaleOrder"));
        s.api("Bill/GetCGBillMBuy", head(s, "CGT_BillM_Buy"));
        s.api("Bill/GetCGBillDBuyList", lines(s, "CGT_BillD_Buy"));
        s.api("Bill/GetCGBillDBuyOtherList", lines(s, "CGT_BillD_BuyOther"));
        s.api("Bill/GetCYBill", head(s, "CGT_BillM_Buy2"));
        s.api("Bill/GetCYBillDBuyList", lines(s, "CGT_BillD_Buy2"));
        s.api("Bill/GetCYBillDBuyOtherList", lines(s, "CGT_BillD_BuyOther2"));
        s.api("Bill/GetCGBillMBuyOrder", head(s, "CGT_BillM_BuyOrder"));
        s.api("Bill/GetCGBillDBuyOrder", lines(s, "CGT_BillD_BuyOrder"));
        s.api("Bill/GetCGBillMHJ", head(s, "CGT_BillM_HJ"));
        s.api("Bill/GetCGBillDHJList", lines(s, "CGT_BillD_HJ"));
        s.api("Bill/GetCGBillMReturn", head(s, "CGT_BillM_Return"));
        s.api("Bill/GetCGBillDReturnList", lines(s, "CGT_BillD_Return"));
        s.api("Bill/GetCGBillFK", head(s, "ZJT_Pay"));
        s.api("Bill/GetCQBill", head(s, "ZJT_BankToCash"));
        s.api("Bill/GetZCBillM", head(s, "ZJT_OtherPay"));
        s.api("Bill/GetWCBillM", head(s, "KFT_BillM_OK"));
        s.api("Bill/GetWCBillDList", lines(s, "KFT_BillD_OK"));
        s.api("Bill/GetWQBillM", head(s, "KFT_BillM_End"));
        s.api("Bill/GetWQBillDList", lines(s, "KFT_BillD_End"));
        s.api("Puhuo/GetBillInfo", head(s, "CKT_BillM_PuhCode"));
        s.api("Puhuo/GetReturnBillInfo", head(s, "CKT_BillM_PrtCode"));
        s.api("Puhuo/GetPuhCodeList", r -> puhCodes(s, r));
        s.api("ZhangBen/GetArrearage", r -> arrearage(s, r));
        s.api("SaleBill/DeleteSaleOrder", r -> voidSaleOrder(s, r));
    }

    /** The bill of the request's BillID (null when there is none or no BillID was sent). */
    static ShopServer.Handler head(ShopServer s, String table) {
        return r -> r.p("BillID").isEmpty() ? null : s.find(table).handle(r);
    }

    /** The lines of the request's BillID. */
    static ShopServer.Handler lines(ShopServer s, String table) {
        return r -> r.p("BillID").isEmpty() ? new ArrayList<>() : s.list(table).handle(r);
    }

    /** The bill of a table with that BillID, or null. */
    static Map<String, Object> bill(ShopServer s, String table, Object billID) {
        for (Map<String, Object> row : s.table(table))
            if (ShopServer.str(row.get("BillID")).equals(ShopServer.str(billID))) return row;
        return null;
    }

    /**
     * 铺货查询 (JSON PuHuoSearchRequest): the serial lines of the distribution bills (PU: CKT_BillD_PuhCode, nType 0)
     * and of their returns (PR: CKT_BillD_PrtCode, nType 1; -1 both) with the bill's date, filtered by the bill's
     * dates and handler, the line's client, warehouse, goods and goods class and the key (bill id, serial, goods or
     * client); one page of them in {Code, Msg, Count (all rows), Data}.
     */
    static Object puhCodes(ShopServer s, ShopServer.Req r) {
        String type = r.p("nType");
        List<Map<String, Object>> rows = new ArrayList<>();
        if (!type.equals("1")) puhLines(s, r, "CKT_BillM_PuhCode", "CKT_BillD_PuhCode", rows);
        if (!type.equals("0")) puhLines(s, r, "CKT_BillM_PrtCode", "CKT_BillD_PrtCode", rows);
        return ShopServer.map("Code", 200, "Msg", "", "Count", rows.size(),
                "Data", page(rows, r, 1000));
    }

    /** One page (pageIndex from 1, pageSize; that size when none was sent) of the rows. */
    static List<Map<String, Object>> page(List<Map<String, Object>> rows, ShopServer.Req r, int size) {
        if (!r.p("pageSize").isEmpty()) size = Integer.parseInt(r.p("pageSize"));
        int from = r.p("pageIndex").isEmpty() ? 0 : Math.min(rows.size(), (Integer.parseInt(r.p("pageIndex")) - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private static void puhLines(ShopServer s, ShopServer.Req r, String heads, String lines, List<Map<String, Object>> out) {
        for (Map<String, Object> line : s.table(lines)) {
            Map<String, Object> bill = bill(s, heads, line.get("BillID"));
            if (bill == null || !ShopServer.inDates(bill, "BuildDate", r)) continue;
            if (!r.p("HandID").isEmpty() && !r.p("HandID").equals(ShopServer.str(bill.get("HandID")))) continue;
            if (!r.p("ClientID").isEmpty() && !r.p("ClientID").equals(ShopServer.str(line.get("ClientID")))) continue;
            if (!r.p("WareHouseID").isEmpty() && !r.p("WareHouseID").equals(ShopServer.str(line.get("WareHouseID")))) continue;
            if (!r.p("ResID").isEmpty() && !r.p("ResID").equals(ShopServer.str(line.get("ResID")))) continue;
            if (!ShopServer.str(StockRoutes.resource(s, ShopServer.str(line.get("ResID"))).get("ClassID")).startsWith(r.p("ClassID")))
                continue;
            String key = r.p("Key");
            if (!key.isEmpty() && !(line.get("BillID") + " " + line.get("CodeID") + " " + line.get("ResName") + " "
                    + line.get("ClientName")).contains(key)) continue;
            Map<String, Object> row = new LinkedHashMap<>(line);
            row.put("BuildDate", bill.get("BuildDate"));
            out.add(row);
        }
    }

    /** 客户欠款 (ClientID): the client's balance in the entries (Debit - Lender), as the receivables ledger shows it. */
    static BigDecimal arrearage(ShopServer s, ShopServer.Req r) {
        BigDecimal owe = BigDecimal.ZERO;
        for (Map<String, Object> e : s.table("entries"))
            if (!r.p("ClientID").isEmpty() && r.p("ClientID").equals(ShopServer.str(e.get("ClientID"))))
                owe = owe.add(ShopServer.num(e.get("Debit"))).subtract(ShopServer.num(e.get("Lender")));
        return owe;
    }

    /** 作废销售订单 (BillID): an order not yet audited or delivered (BillState 1) becomes void (BillState 4). */
    static Object voidSaleOrder(ShopServer s, ShopServer.Req r) {
        Map<String, Object> order = bill(s, "XST_BillM_SaleOrder", r.p("BillID"));
        if (order == null) return ShopServer.result(false, "没有该订单");
        if (ShopServer.num(order.get("BillState")).intValue() != 1) return ShopServer.result(false, "该订单已审核、出库或作废，不能作废");
        order.put("BillState", 4);
        return ShopServer.result(true, r.p("BillID"));
    }
}
