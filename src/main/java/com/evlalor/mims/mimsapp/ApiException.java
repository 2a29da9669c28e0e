package com.evlalor.mims.mimsapp;

/**
 * Runtime exception whose message is a user-facing hint derived from a result code.
 */
public class ApiException extends RuntimeException {
    public static final int USER_NOT_EXIST = 100;
    public static final int WRONG_PASSWORD = 101;
    public static final int ERROR = 2001;
    public ApiException(int resultCode){
        // The code itself is not stored, only the message built from it.
        this(getApiExceptionMessage(resultCode));
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * 根据错误码转换为提示信息
     */
    private static String getApiExceptionMessage(int resultCode) {
        String msg = "";
        switch (resultCode) {
            case USER_NOT_EXIST:
                msg = "该用户不存在";
                break;
            case WRONG_PASSWORD:
                msg = "密码错误";
                break;
            // Any other code, including ERROR (2001), maps to 未知错误.
            default:
                msg = "未知错误";
        }
        return msg;
    }

}
