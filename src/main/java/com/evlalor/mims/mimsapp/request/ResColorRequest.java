/*
 * Holds a resource ID and a base name. It has no BaseRequest parent and no annotations, so if it
 * is serialized by field name the keys are ResID and BaseName.
 */
package com.evlalor.mims.mimsapp.request;

public class ResColorRequest {
    private String ResID;
    private String BaseName;

    public String getBaseName() {
        return BaseName;
    }

    public void setBaseName(String baseName) {
        BaseName = baseName;
    }

    public String getResID() {
        return ResID;
    }

    public void setResID(String resID) {
        ResID = resID;
    }
}
