/*
 * Stores a department row through LitePal as three public string fields that have no defaults.
 */
package com.evlalor.mims.mimsapp.Model;

import org.litepal.crud.LitePalSupport;

public class SYST_Department extends LitePalSupport
{
    public String DeptID;
    public String DeptName;
    public String subClass;
}
