/*
 * Holds one account entry with its game ids, icon and names, server, and two amount fields, all as
 * text with plain getters and setters. No field is checked or derived from another.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class ValuableSmurfInfoBean {

    /**
     * suid and appid are kept as text, so compare them with equals rather than ==.
     */
    private String suid;
    private String appid;
    private String app_icon;
    private String app_name;
    private String sub_name;
    private String server_name;
    /**
     * total_amount and amount are independent strings; nothing in the class keeps one tied to the
     * other, so a total must be read as given.
     */
    private String total_amount;
    private String amount;

    public String getSuid() {
        return suid;
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }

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

    public String getSub_name() {
        return sub_name;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
