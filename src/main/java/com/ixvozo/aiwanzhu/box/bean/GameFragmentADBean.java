/*
 * Links an ad icon to a game through appid; both are strings with plain accessors and are null
 * until set.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class GameFragmentADBean {

    private String appid;
    private String icon;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
