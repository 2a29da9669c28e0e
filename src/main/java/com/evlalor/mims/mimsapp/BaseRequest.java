/*
 * A mutable holder for request parameters: base name, a start and end date as strings, a key, and
 * paging values. Paging defaults to page 1 with 1000 items per page.
 */
package com.evlalor.mims.mimsapp;

public class BaseRequest {
    private String BaseName;
    private String StartDate;
    private String EndDate;
    /**
     * Paging starts at 1, not 0.
     */
    private int pageIndex =1;
    /**
     * Large default page size, so one request usually returns everything.
     */
    private int pageSize =1000;
    private String Key;

    public String getBaseName() {
        return BaseName;
    }

    public void setBaseName(String baseName) {
        BaseName = baseName;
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

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }
}
