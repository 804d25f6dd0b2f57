package com.ixvozo.aiwanzhu.box.bean;

/**
 * code is the gift code the user received.
 */
public class PackReceiveDataBean {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
