/*
 * Response bean adding a list of XSV_Code_Out rows to the BaseBean status fields. In the sample,
 * each row carries price and cost as plain numbers, for example ResPrice 4450 against ResCost
 * 4000.
 */
package com.evlalor.mims.mimsapp.bean;

import com.evlalor.mims.mimsapp.Model.XSV_Code_Out;

import java.util.List;

public class ProviderAnalyseDetailBean extends BaseBean{

    /**
     * Data : {"WareHouseID":"4f9eb994-73a0-40a7-b7bf-3c8041e33dd1","SalesDate":"2017-06-27T14:10:00","CodeID":"1HGBH41JXMN109186","ResName":"福特","Color":"红色","ProviderName":"供应商长沙","ProviderID":0,"ResPrice":4450,"ResCost":4000,"RatePriceAct":0.00,"RatePrice":10.00,"WareHouseName":"","OperatorName":"","ClientName":""}
     */

    private List<XSV_Code_Out> Data;

    public List<XSV_Code_Out> getData() {
        return Data;
    }

    public void setData(List<XSV_Code_Out> data) {
        Data = data;
    }

}
