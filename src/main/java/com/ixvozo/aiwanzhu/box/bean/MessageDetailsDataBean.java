/*
 * One message in full: title, app_icon, app_name and desc as strings, each stored and returned
 * unchanged.
 */
package com.ixvozo.aiwanzhu.box.bean;

/**
 * desc is Base64-encoded HTML.
 */
public class MessageDetailsDataBean {

    private String title;
    private String app_icon;
    private String app_name;
    /**
     * Nothing here decodes desc; getDesc returns the encoded text, so the caller decodes it before
     * display and must handle null before decoding.
     */
    private String desc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getApp_icon() {
        return app_icon;
    }

    public void setApp_icon(String app_icon) {
        this.app_icon = app_icon;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
