/*
 * Holds one log entry for a game: app id, icon, name, server, an amount and the time it was paid,
 * each stored and returned as given.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class ValuableSmurfLogInfoBean {

    private String appid;
    private String app_icon;
    private String app_name;
    private String server_name;
    private String amount;
    /**
     * The time stays in whatever text form it was set; sorting by it compares strings, not dates,
     * unless the caller parses it.
     */
    private String pay_time;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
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

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }
}
