/*
 * Response bean for a search over other items. It holds the BaseBean status fields, a totalRow
 * summary borrowed from BuySearchCodeBean and a list of CGV_Other_Up2 rows.
 */
package com.evlalor.mims.mimsapp.bean;

import com.evlalor.mims.mimsapp.Model.CGV_Other_Up2;

import java.util.List;

public class BuySearchOtherBean extends BaseBean{

    /**
     * totalRow : {"Number":8,"Money":243}
     * Data : [{"OtherName":"搭头车","Price":243,"ProviderName":"供应商太原","ProviderID":"1","Number":8,"Money":243,"BillID":"JH2001070201","WareHouseID":"66F01CBC-5A5E-4628-B42D-D4377348A6CF","DepName":"存货","DepID":"4B59DEB8-88AA-40FF-B72E-784EF457C17B"}]
     */

    private BuySearchCodeBean.TotalRowBean totalRow;

    /**
     * Because it shares BuySearchCodeBean.TotalRowBean, Number and Money here are BigDecimal and
     * null until set.
     */
    public BuySearchCodeBean.TotalRowBean getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(BuySearchCodeBean.TotalRowBean totalRow) {
        this.totalRow = totalRow;
    }


    /**
     * OtherName : 搭头车
     * Price : 243.0
     * ProviderName : 供应商太原
     * ProviderID : 1
     * Number : 8
     * Money : 243.0
     * BillID : JH2001070201
     * WareHouseID : 66F01CBC-5A5E-4628-B42D-D4377348A6CF
     * WareHouseName :
     * DepName : 存货
     * DepID : 4B59DEB8-88AA-40FF-B72E-784EF457C17B
     */

    private List<CGV_Other_Up2> Data;

    /**
     * Returns the stored list, which is null until set and shared with the caller.
     */
    public List<CGV_Other_Up2> getData() {
        return Data;
    }

    public void setData(List<CGV_Other_Up2> data) {
        Data = data;
    }

}
