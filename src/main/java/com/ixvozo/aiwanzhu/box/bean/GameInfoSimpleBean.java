/*
 * Holds a game's appid, name, icon and zk_percent as strings with plain accessors.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class GameInfoSimpleBean {

    private String appid;
    private String app_name;
    private String icon;
    /**
     * Unparsed text, as in CollectionInfoBean, so convert it before any arithmetic; null means it
     * was never set.
     */
    private String zk_percent;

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

    public String getZk_percent() {
        return zk_percent;
    }

    public void setZk_percent(String zk_percent) {
        this.zk_percent = zk_percent;
    }
}
