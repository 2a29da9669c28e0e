package com.evlalor.mims.mimsapp.bean;

import com.evlalor.mims.mimsapp.Model.SYST_Department;

import java.util.List;

/**
 * The list of SYST_Department rows.
 */
public class DeptListBean extends BaseBean {

    /**
     * DepID : 0B0FC1B2-EFB1-46E9-A763-8E7101CB6976
     * DepCode : aaa
     * DepName : 总部
     * DepTypeID : A9C989A6-6C1F-4756-A425-86607A6B081B
     * DepTypeName : 店铺
     * Depth : 1
     * ParentID : 00000000-0000-0000-0000-000000000000
     * ParentName :
     * DepNameFull : 总部
     * BeLeaf : false
     * ContactMan :
     * Telephone :
     * QQ :
     * Address :
     * Note :
     * LabelPrint : 普通标准
     * UsrID :
     * UsrStr :
     * OpTime : 2017-09-14T11:30:54.273
     * Status #1：停用   #2：启用   #3：默认
     * BatchAccounts false
     */

    private List<SYST_Department> Data;

    public List<SYST_Department> getData() {
        return Data;
    }

    public void setData(List<SYST_Department> data) {
        Data = data;
    }

}
