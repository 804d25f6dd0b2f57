/*
 * One order a rebate could be applied for: game fields (appid, app_icon, app_name, sub_name), the
 * role (server_name, role_id, role_name) and the order (order_date, order_amount), nine strings
 * with plain accessors and no checks.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class RebateCanApplyListDataBean {

    private String appid;
    private String app_icon;
    private String app_name;
    private String sub_name;
    private String server_name;
    /**
     * role_id is spelled with an underscore here, whereas RebateInfoBean names the same kind of
     * value roleid, so code copying between the two must map it by hand.
     */
    private String role_id;
    private String role_name;
    /**
     * order_date and order_amount are kept as text; parse order_amount before totalling and expect
     * failure on null or non-numeric values.
     */
    private String order_date;
    private String order_amount;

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

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }
}
