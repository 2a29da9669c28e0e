package com.evlalor.mims.mimsapp.request;

import com.evlalor.mims.mimsapp.BaseRequest;

/**
 * Query of System/GetResNamePageList: the list fields of BaseRequest and the goods class.
 */
public class ResRequest extends BaseRequest {
    private String ClassID;

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }
}
