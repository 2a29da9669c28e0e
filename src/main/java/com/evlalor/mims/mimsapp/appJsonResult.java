/*
 * Pairs a success flag with a message string. Both are set in the constructor and can be changed
 * later through the setters.
 */
package com.evlalor.mims.mimsapp;

public class appJsonResult {
    private boolean mResult;
    private String mMsg;

    public  appJsonResult(boolean result,String msg)
    {
        mResult=result;
        mMsg=msg;
    }

    public boolean ismResult() {
        return mResult;
    }

    public void setmResult(boolean mResult) {
        this.mResult = mResult;
    }

    public String getmMsg() {
        return mMsg;
    }

    public void setmMsg(String mMsg) {
        this.mMsg = mMsg;
    }
}
