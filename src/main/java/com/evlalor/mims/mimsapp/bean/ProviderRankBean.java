/*
 * Ranking response bean with the same shape as BuyDailyReportBean: the BaseBean status fields, a
 * summary row and a list of CGV_RiJie rows.
 */
package com.evlalor.mims.mimsapp.bean;

import com.evlalor.mims.mimsapp.Model.CGV_RiJie;

import java.util.List;

public class ProviderRankBean extends BaseBean {

    /**
     * totalRow : {"Number":2793,"Money":490528984.93}
     * Data : [{"WareHouseName":"郑州-仓库","Number":1542,"Money":284252691.13,"Percent":0.5522}]
     */

    private BuySearchCodeBean.TotalRowBean totalRow;

    /**
     * The summary type comes from BuySearchCodeBean, so its Number and Money are BigDecimal and
     * null until set.
     */
    public BuySearchCodeBean.TotalRowBean getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(BuySearchCodeBean.TotalRowBean totalRow) {
        this.totalRow = totalRow;
    }

    /**
     * WareHouseName : 郑州-仓库
     * Number : 1542
     * Money : 284252691.13
     * Percent : 0.5522
     */


    private List<CGV_RiJie> Data;

    public List<CGV_RiJie> getData() {
        return Data;
    }

    public void setData(List<CGV_RiJie> data) {
        Data = data;
    }

}
