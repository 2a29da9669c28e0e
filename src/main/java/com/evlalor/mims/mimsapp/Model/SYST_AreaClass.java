/*
 * Holds a class record made of ClassID, a display name, FClassID, a class name, a state flag and a
 * kind. All six are set at once through the constructor and can be changed later through setters.
 */
package com.evlalor.mims.mimsapp.Model;

public class SYST_AreaClass
{
    private String ClassID;
    private String DisplayName;
    private String FClassID;
    private String ClassName;
    private boolean State;
    private int Kind;

    /**
     * This is the only constructor and there is no no-argument one, so code must supply all six
     * values up front.
     */
    public SYST_AreaClass(String classID, String displayName, String FClassID, String className, boolean state, int kind)
    {
        ClassID = classID;
        DisplayName = displayName;
        this.FClassID = FClassID;
        ClassName = className;
        State = state;
        Kind = kind;
    }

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
     * The boolean getter is named isState here, while SYST_Class3 uses getState for the same
     * field.
     */
    public boolean isState()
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
