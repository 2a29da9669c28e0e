/*
 * Stores an employee row through LitePal. Field initializers give new rows the literal Sex
 * default, empty Duty, Ticket and sConfig, State and OPState true and SyState false, while IDs and
 * names start null.
 */
package com.evlalor.mims.mimsapp.Model;

import org.litepal.crud.LitePalSupport;

public class SYST_Employee extends LitePalSupport
{
    public String CorpSign;// 系统标识
    public String EmplID;
    public String DeptID;
    public String EmplName;
    public String Sex ="男";
    public String DeptName;
    public String PurviewCode;
    public String Duty="";
    public boolean State = true;
    public boolean OPState = true;
    public boolean SyState = false;
    public String Ticket = "";
    public String sConfig = "";
}
