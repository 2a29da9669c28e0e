/*
 * Query parameters for warehouse detail lookups: date range, filters, OrderBy, Key and paging
 * ints, all public fields.
 */
package com.evlalor.mims.mimsapp.Model;

public class RequestWareHouseDetail {
    public String StartDate;
    public String EndDate;
    public String BaseName;
    public String ProviderID;
    public String ResName;
    public String WareHouseName;
    public String DeptID;

    public String OrderBy;

    public String Key;

    public int pageSize;
    public int pageIndex;
}
