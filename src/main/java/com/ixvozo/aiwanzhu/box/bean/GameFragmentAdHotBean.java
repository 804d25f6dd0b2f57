/*
 * Holds one hot-game entry: appid, name, icon, a single tag name and a download display string,
 * each with plain accessors.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class GameFragmentAdHotBean {

    private String appid;
    private String app_name;
    private String icon;
    /**
     * A single tag string, unlike the tags list in GameDataBean.
     */
    private String tag_name;
    /**
     * Already display text; nothing here formats or parses it.
     */
    private String download_display;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getDownload_display() {
        return download_display;
    }

    public void setDownload_display(String download_display) {
        this.download_display = download_display;
    }
}
