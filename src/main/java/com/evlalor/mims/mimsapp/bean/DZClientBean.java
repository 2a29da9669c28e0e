package com.evlalor.mims.mimsapp.bean;

/**
 * 客户验证结果 (soft/doMemberCheck.asp): the result flag and, when found, the client's data.
 */
public class DZClientBean {

    private boolean result;
    private DataBean data;

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * sName : 客户ID (names the client's server)
         * sTitle : 客户名称
         */
        private String sName;
        private String sTitle;

        public String getSName() {
            return sName;
        }

        public void setSName(String sName) {
            this.sName = sName;
        }

        public String getSTitle() {
            return sTitle;
        }

        public void setSTitle(String sTitle) {
            this.sTitle = sTitle;
        }
    }
}
