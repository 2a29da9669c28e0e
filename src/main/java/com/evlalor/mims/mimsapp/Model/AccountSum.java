/*
 * Holds a service reply: a status code, a message, a count and one nested block of account totals,
 * each read and written through a getter and setter. Both AccountSum and its nested DataBean
 * implement Serializable, so serializing an AccountSum also writes the DataBean in Data.
 */
package com.evlalor.mims.mimsapp.Model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 账户汇总 Model
 */

public class AccountSum  implements Serializable {

    /**
     * Code and Count are Integer rather than int, so they stay null until set, and callers must
     * check them before unboxing to int.
     */
    private Integer Code;
    private String Msg;
    private Integer Count;
    private DataBean Data;

    public Integer getCode() {
        return Code;
    }

    public void setCode(Integer Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public Integer getCount() {
        return Count;
    }

    public void setCount(Integer Count) {
        this.Count = Count;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Because it is a static nested class, a DataBean holds no reference to an enclosing
     * AccountSum and can be built on its own.
     */
    public static class DataBean  implements Serializable {

        private BigDecimal totalStart;
        private BigDecimal totalDebit;
        private BigDecimal totalLender;

        /**
         * The BigDecimal totals are null until set, but totalRow is a primitive and reads as 0
         * when it is never assigned.
         */
        private int totalRow;


        public BigDecimal getTotalStart() {
            return totalStart;
        }

        public void setTotalStart(BigDecimal totalStart) {
            this.totalStart = totalStart;
        }

        public int getTotalRow() {
            return totalRow;
        }

        public void setTotalRow(int totalRow) {
            this.totalRow = totalRow;
        }

        public BigDecimal getTotalDebit() {
            return totalDebit;
        }

        public void setTotalDebit(BigDecimal totalDebit) {
            this.totalDebit = totalDebit;
        }

        public BigDecimal getTotalLender() {
            return totalLender;
        }

        public void setTotalLender(BigDecimal totalLender) {
            this.totalLender = totalLender;
        }


    }

}
