package com.ixvozo.aiwanzhu.box.bean;

/**
 * Response whose data is a single string (a URL, a token, an amount or a status).
 */
public class BaseDataBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
