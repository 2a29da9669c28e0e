/*
 * Holds a transfer record between a from-subject and a to-subject, with money, a state, a remark
 * and IDs. Only the four name fields are private with getters and setters. All other fields are
 * public and are read or written directly, and the default constructor leaves them null or 0.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class ZJT_BankToCash {
    public String getOperatorName() {
        return OperatorName;
    }

    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }

    private String OperatorName;

    public String getSubjectFromName() {
        return SubjectFromName;
    }

    public void setSubjectFromName(String subjectFromName) {
        SubjectFromName = subjectFromName;
    }

    private String SubjectFromName;

    public String getSubjectToName() {
        return SubjectToName;
    }

    public void setSubjectToName(String subjectToName) {
        SubjectToName = subjectToName;
    }

    private String SubjectToName;

    public String getHandName() {
        return HandName;
    }

    public void setHandName(String handName) {
        HandName = handName;
    }

    private String HandName;
    /**
     * These fields have no accessors, so callers read and assign them directly. State starts at 0
     * and Money at null.
     */
    public String BillID;
    public String BuildDate;
    public BigDecimal Money;
    /**
     * Named ReMark, with a capital M, unlike Remark in the sibling classes. Code that reads it
     * must use this exact spelling.
     */
    public String ReMark;
    public String EmplID;
    public String OperatorID;
    public int State;
    public String SubjectFrom;
    public String SubjectTo;


}
