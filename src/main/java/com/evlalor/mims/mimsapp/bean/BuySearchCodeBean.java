/*
 * Response bean for a code search: the BaseBean status fields, a totalRow summary and a list of
 * CGV_Code_Up2 rows. Its nested TotalRowBean is also the summary type of BuyDailyReportBean,
 * BuySearchOtherBean and ProviderRankBean, so changing it reshapes all four beans.
 */
package com.evlalor.mims.mimsapp.bean;

import com.evlalor.mims.mimsapp.Model.CGV_Code_Up2;

import java.math.BigDecimal;
import java.util.List;

public class BuySearchCodeBean extends BaseBean{


    /**
     * totalRow : {"Number":18,"Money":290}
     * Data : [{"CodeID":"5125471125","ResName":"大众帕萨特","Number":1,"Money":440,"ProviderID":"0","ProviderName":"供应商长沙","WareHouseID":"4F9EB994-73A0-40A7-B7BF-3C8041E33DD1","DepName":"存货","DepID":"4B59DEB8-88AA-40FF-B72E-784EF457C17B"}]
     */

    private TotalRowBean totalRow;

    public TotalRowBean getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(TotalRowBean totalRow) {
        this.totalRow = totalRow;
    }


    /**
     * CodeID : 5125471125
     * ResName : 大众帕萨特
     * Number : 1
     * Money : 440.0
     * ProviderID : 0
     * ProviderName : 供应商长沙
     * WareHouseID : 4F9EB994-73A0-40A7-B7BF-3C8041E33DD1
     * WareHouseName :
     * DepName : 存货
     * DepID : 4B59DEB8-88AA-40FF-B72E-784EF457C17B
     */

    private List<CGV_Code_Up2> Data;

    public List<CGV_Code_Up2> getData() {
        return Data;
    }

    public void setData(List<CGV_Code_Up2> data) {
        Data = data;
    }


    /**
     * Both totals are BigDecimal, which keeps amounts such as 290.00 exact where double would
     * round binary fractions. A value never set stays null, so callers must check before doing
     * arithmetic.
     */
    public static class TotalRowBean {
        /**
         * Number : 18
         * Money : 290.0
         */

        private BigDecimal Number;
        private BigDecimal Money;

        public BigDecimal getNumber() {
            return Number;
        }

        public void setNumber(BigDecimal number) {
            Number = number;
        }

        public BigDecimal getMoney() {
            return Money;
        }

        public void setMoney(BigDecimal money) {
            Money = money;
        }
    }



}
