/*
 * Response bean whose Data is a single CGT_BillD_BuyOther record, not a list, added to the
 * BaseBean status fields.
 */
package com.evlalor.mims.mimsapp.bean;

import com.evlalor.mims.mimsapp.Model.CGT_BillD_BuyOther;

public class BuyOtherBean extends BaseBean{

    /**
     * Data : {"BuildDate":"","OperatorID":"","Remark":"","Count":-1,"CountJS":-1,"DeliverCount":0,"ResCost":0,"ResPrice":0,"BillID":"","CodeID":"","OtherID":"","OtherName":"","DepID":"","DepName":""}
     */

    private CGT_BillD_BuyOther Data;

    public CGT_BillD_BuyOther getData() {
        return Data;
    }

    public void setData(CGT_BillD_BuyOther data) {
        Data = data;
    }


}
