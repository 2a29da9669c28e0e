/*
 * Holds a dictionary detail entry built from a department ID and a detail name.
 */
package com.evlalor.mims.mimsapp.Model;

public class SYST_DictCode_Detail
{
    private String DeptID;
    private String DetailName;
    /**
     * No setter and no constructor assigns DetailID, so an instance built with the constructor
     * reports 0 from getDetailID.
     */
    private int DetailID;

    public SYST_DictCode_Detail(String DeptID, String DetailName)
    {
        this.DeptID = DeptID;
        this.DetailName = DetailName;
    }

    public String getDeptID()
    {
        return DeptID;
    }

    public void setDeptID(String deptID)
    {
        DeptID = deptID;
    }

    public String getDetailName()
    {
        return DetailName;
    }

    public void setDetailName(String detailName)
    {
        DetailName = detailName;
    }

    public int getDetailID()
    {
        return DetailID;
    }
}
