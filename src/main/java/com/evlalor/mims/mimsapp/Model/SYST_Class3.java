/*
 * Holds the same six class fields as SYST_Class, but as private fields with getters and setters
 * and without the LitePal base class. Instances therefore are not saved through LitePal on their
 * own, and with no constructor they start with null strings, false and 0.
 */
package com.evlalor.mims.mimsapp.Model;

public class SYST_Class3
{
    private String ClassID;
    private String DisplayName;
    private String FClassID;
    private String ClassName;
    private boolean State;
    private int Kind; //0--资源 1--供应商 2--往来单位

    public String getClassID()
    {
        return ClassID;
    }

    public void setClassID(String classID)
    {
        ClassID = classID;
    }

    public String getDisplayName()
    {
        return DisplayName;
    }

    public void setDisplayName(String displayName)
    {
        DisplayName = displayName;
    }


    public String getFClassID()
    {
        return FClassID;
    }

    public void setFClassID(String FClassID)
    {
        this.FClassID = FClassID;
    }

    public String getClassName()
    {
        return ClassName;
    }

    public void setClassName(String className)
    {
        ClassName = className;
    }

    /**
     * Uses the get prefix for a boolean, so code moving data between this class and SYST_AreaClass
     * must call getState here and isState there.
     */
    public boolean getState()
    {
        return State;
    }

    public void setState(boolean state)
    {
        State = state;
    }

    public int getKind()
    {
        return Kind;
    }

    public void setKind(int kind)
    {
        Kind = kind;
    }
}
