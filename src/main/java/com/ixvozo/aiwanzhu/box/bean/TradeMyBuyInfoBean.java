/*
 * One entry among the user's trade purchases: id, delta_min, app_icon, app_name, server_name,
 * suid, amount and os_type as strings, with status as an int.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class TradeMyBuyInfoBean {

    private String id;
    /**
     * status is a primitive int, so an entry whose status was never set reads 0 and cannot be told
     * apart from a real 0.
     */
    private int status;
    /**
     * delta_min is a string; anything numeric done with it needs parsing first, which fails on
     * null or non-numeric text.
     */
    private String delta_min;
    private String app_icon;
    private String app_name;
    private String server_name;
    private String suid;
    private String amount;
    /**
     * os_type is text compared with equals; TradeMyBuyOrderDataBean has a field of the same name
     * and type, so the value can be copied straight across.
     */
    private String os_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDelta_min() {
        return delta_min;
    }

    public void setDelta_min(String delta_min) {
        this.delta_min = delta_min;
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

    public String getSuid() {
        return suid;
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOs_type() {
        return os_type;
    }

    public void setOs_type(String os_type) {
        this.os_type = os_type;
    }
}
