/*
 * Filter for a provider ranking, holding area class, start date, end date, department and a key.
 * It does not extend BaseRequest and has no Gson annotations, so a name-based serializer uses the
 * capitalised field names as keys. Every field is a string and stays null until set.
 */
package com.evlalor.mims.mimsapp.request;

public class ProviderRankRequest {
    private String AreaClassID;
    /**
     * Dates are kept as raw strings, and nothing in this class parses them or checks that
     * StartDate comes before EndDate.
     */
    private String StartDate;
    private String EndDate;
    private String DeptID;
    private String Key;

    public String getAreaClassID() {
        return AreaClassID;
    }

    public void setAreaClassID(String areaClassID) {
        AreaClassID = areaClassID;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getDeptID() {
        return DeptID;
    }

    public void setDeptID(String deptID) {
        DeptID = deptID;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }
}
