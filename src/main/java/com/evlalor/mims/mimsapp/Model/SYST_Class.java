/*
 * Stores a class record through LitePal, which maps the public fields of this LitePalSupport
 * subclass to table columns.
 */
package com.evlalor.mims.mimsapp.Model;

import org.litepal.crud.LitePalSupport;

public class SYST_Class extends LitePalSupport
{
    public String ClassID;
    public String DisplayName;
    public String FClassID;
    public String ClassName;
    public boolean State;
    public int Kind; //0--资源 1--供应商 2--往来单位
}
