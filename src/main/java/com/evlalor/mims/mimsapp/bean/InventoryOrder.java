/*
 * Holds one inventory order: bill, warehouse, department, operator and class identifiers with
 * their names, a creation date string and a boxed State. Accessors store and return values
 * unchanged. getStatusText is the only method that derives anything, turning State into a display
 * label.
 */
package com.evlalor.mims.mimsapp.bean;

public class InventoryOrder {
    private String BillID;
    private String WareHouseID;
    private String WareHouseName;
    private String DeptID;
    private String DeptName;
    private String OperatorID;
    private String OperatorName;
    /**
     * Boxed, so it is null until set; it has to be set before getStatusText is called, because
     * that method unboxes it.
     */
    private Integer State;
    private String BuildDate;
    private String ClassID;
    private String ClassName;

    public String getBillID() {
        return BillID;
    }

    public void setBillID(String billID) {
        BillID = billID;
    }

    public String getWareHouseID() {
        return WareHouseID;
    }

    public void setWareHouseID(String wareHouseID) {
        WareHouseID = wareHouseID;
    }

    public String getWareHouseName() {
        return WareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        WareHouseName = wareHouseName;
    }

    public String getDeptID() {
        return DeptID;
    }

    public void setDeptID(String deptID) {
        DeptID = deptID;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public String getOperatorID() {
        return OperatorID;
    }

    public void setOperatorID(String operatorID) {
        OperatorID = operatorID;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }

    public Integer getState() {
        return State;
    }

    public void setState(Integer state) {
        State = state;
    }

    public String getBuildDate() {
        return BuildDate;
    }

    public void setBuildDate(String buildDate) {
        BuildDate = buildDate;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    /**
     * Returns 盘点中 (stocktaking in progress) only when State is exactly 0; any other value, such as
     * 1 or -1, yields 已完成 (completed). Example: State 0 gives 盘点中, State 2 gives 已完成. State must
     * be non-null, since intValue() is called on it.
     */
    public String getStatusText(){
        return State.intValue() == 0 ? "盘点中":"已完成";
    }
}
