package com.ixvozo.aiwanzhu.box.bean;

/**
 * url is a drawable resource id.
 */
public class TabGameMultipleImageBean {

    private int url;

    public int getUrl() {
        return url;
    }

    public void setUrl(int url) {
        this.url = url;
    }
}
