package com.evlalor.mims.mimsapp.bean;

import com.evlalor.mims.mimsapp.Model.CGT_BillD_BuyOrder;

import java.util.List;

/**
 * One page of purchase-order lines (BuyOrder/GetBuyOrderDetailList); Count is the total row count.
 */
public class BuyOrderSearchBean extends BaseBean {

    private List<CGT_BillD_BuyOrder> Data;

    public List<CGT_BillD_BuyOrder> getData() {
        return Data;
    }

    public void setData(List<CGT_BillD_BuyOrder> data) {
        Data = data;
    }
}
