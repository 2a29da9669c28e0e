/*
 * Stores a subject row through LitePal and sorts it by the prefix of its SubjectID into the nested
 * eType values. The getters and setters pass values through unchanged, except getOpDept, which
 * rewrites the field to an empty string when Common.isEmpty reports it empty.
 */
package com.evlalor.mims.mimsapp.Model;

import com.evlalor.mims.mimsapp.Common;

import org.litepal.crud.LitePalSupport;

public class SYST_Subject extends LitePalSupport
{
    private int NoID;
    private String SubjectID;
    private String SubjectName;
    private String opDept = "";
    private int State;
    private String ParentID;
    private int DorL;
    private String TableName;
    private int isSYS;
    private int isControl;

    /**
     * Checks the prefixes in order: null gives other, 100201 starts with 1002 and gives bank, 1001
     * or 10015 gives cash, and anything else, including an empty string, gives other.
     */
    public eType GetType()
    {
        String subjectID = this.getSubjectID();
        if (subjectID == null)
        {
            return eType.other;
        }

        if (subjectID.startsWith("1001"))
        {
            return eType.cash;
        }

        if (subjectID.startsWith("1002"))
        {
            return eType.bank;
        }

        return eType.other;
    }

    public String getOpDept()
    {
        // The normalization writes back to the field, so reading opDept can also change the stored
        // value.
        if (Common.isEmpty(this.opDept))
        {
            this.opDept = "";
        }
        return opDept;
    }

    public void setOpDept(String opDept)
    {
        this.opDept = opDept;
    }

    /**
     * The field initializer runs before this body, so passing null for opDept replaces the
     * empty-string default with null.
     */
    public SYST_Subject(String SubjectID, String SubjectName, String opDept)
    {
        this.SubjectID = SubjectID;
        this.SubjectName = SubjectName;
        this.opDept = opDept;
    }

    public int getNoID()
    {
        return NoID;
    }

    public void setNoID(int noID)
    {
        NoID = noID;
    }

    public String getSubjectID()
    {
        return SubjectID;
    }

    public void setSubjectID(String subjectID)
    {
        SubjectID = subjectID;
    }

    public String getSubjectName()
    {
        return SubjectName;
    }

    public void setSubjectName(String subjectName)
    {
        SubjectName = subjectName;
    }

    public int getState()
    {
        return State;
    }

    public void setState(int state)
    {
        State = state;
    }

    public String getParentID()
    {
        return ParentID;
    }

    public void setParentID(String parentID)
    {
        ParentID = parentID;
    }

    public int getDorL()
    {
        return DorL;
    }

    public void setDorL(int dorL)
    {
        DorL = dorL;
    }

    public int getIsSYS()
    {
        return isSYS;
    }

    public void setIsSYS(int isSYS)
    {
        this.isSYS = isSYS;
    }

    public int getIsControl()
    {
        return isControl;
    }

    public void setIsControl(int isControl)
    {
        this.isControl = isControl;
    }

    public enum eType
    {
        bank, cash, other
    }
}
