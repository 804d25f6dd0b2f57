/*
 * Details of one bought order: status as an int, and orderid, title, app_icon, app_name,
 * server_name, os_type, amount, add_time, pay_time, pay_type and password as strings, each with a
 * plain getter and setter that store and return values unchanged.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class TradeMyBuyOrderDataBean {

    /**
     * status is the only int here; left unset it reads 0, and it has the same primitive type as
     * status in TradeMyBuyInfoBean, so one status switch can serve both.
     */
    private int status;
    private String orderid;
    private String title;
    private String app_icon;
    private String app_name;
    private String server_name;
    private String os_type;
    /**
     * amount is text; parse it before arithmetic, and expect failure on null or non-numeric text.
     */
    private String amount;
    /**
     * add_time and pay_time are separate strings; nothing here checks that pay_time follows
     * add_time, and both stay null until set.
     */
    private String add_time;
    private String pay_time;
    private String pay_type;
    private String password;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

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

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getOs_type() {
        return os_type;
    }

    public void setOs_type(String os_type) {
        this.os_type = os_type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
