/*
 * Public-field repair bill record that combines bill totals and state with device, customer and
 * workshop details. It implements Serializable so the whole bill can be written and read through
 * Java serialization.
 */
package com.evlalor.mims.mimsapp.Model;

import java.io.Serializable;
import java.math.BigDecimal;

public class KF_WeiXiuBill implements Serializable {
    public int ID;
    public String BillID;        //维修单编号
    public BigDecimal BillMoney;    //维修总金额
    /**
     * BillState is a String here, while the KFT bill headers use an int, so values pass between
     * them only after conversion.
     */
    public String BillState;    //维修单状态
    public String BillDate;     //添加日期
    public String BillGrade;    //维修等级
    public String Remark;       //备注
    public String CodeID;       //串号
    /**
     * prePrice is text, whereas BillMoney and sWxPrice are BigDecimal, so it must be parsed before
     * any arithmetic.
     */
    public String prePrice;     //维修预算
    public String sModel;        //型号
    public String sColor;
    public String sSex;
    public String sName;
    public String sBuyDate;
    public String sFapiao;
    public String sWaiguan;
    public String sAddress;
    public String sPhone;
    public String sTaker;
    public String sBxzt;
    public String sConfig;
    public String sAttach;
    public String sError;
    public String sNote;
    public String sRetDate;
    public String sWxType;       //维修类型

    public String sReview;        // 客户复核
    public String sWxList;        // 开票信息
    public String sWxEnginer;     // 车间技术员
    public String sWxOver;        // 车间检查员
    public String sWxStation;     // 维修主体单位
    public String sByCode;        // 备用机串号
    public String sByModel;       // 备用机型号
    public String sByConfig;      // 备用机配置
    public String sByValue;       // 备用机价值
    public String sWxResult;      // 车间检查员 报告结果
    public String sByColor;       // 备用机颜色
    public BigDecimal sWxPrice;      // 维修价格
}
