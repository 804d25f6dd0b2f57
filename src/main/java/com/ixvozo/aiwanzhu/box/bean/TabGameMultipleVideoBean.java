/*
 * Holds url and cover as strings; TabGameMultipleImageBean's url is an int instead, so the two
 * cannot share one url handler.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class TabGameMultipleVideoBean {

    private String url;
    private String cover;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
