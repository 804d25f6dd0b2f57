package com.ixvozo.aiwanzhu.box.bean;

/**
 * One option of a trade list filter, built on the client.
 */
public class TradeSpinnerDataBean {

    private String key;
    private String value;

    public TradeSpinnerDataBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
