package com.ixvozo.aiwanzhu.box.bean;

/**
 * Common response fields. code is 200 on success; message explains a failure.
 */
public class BaseBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
