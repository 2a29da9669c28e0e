/*
 * Holds the display name of one group in an expandable list; the name can be replaced after
 * construction.
 */
package com.evlalor.mims.mimsapp;

/**
 * 可展开列表的分组（仓库名）。
 */
public class ExListGroup {
    private String gName;

    public ExListGroup(String gName) {
        this.gName = gName;
    }

    public String getgName() {
        return gName;
    }

    public void setgName(String gName) {
        this.gName = gName;
    }
}
