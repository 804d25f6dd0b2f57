/*
 * One coupon entry in a log list, holding its amount, minimum-payment condition, name, expiry,
 * game id and game name with plain accessors.
 */
package com.ixvozo.aiwanzhu.box.bean;

/**
 * condition is the minimum payment; 0 means none. appid "0" means any game.
 */
public class CouponLogListDataBean {

    private String amount;
    /**
     * An int, so an unset condition reads as 0, which looks the same as having no minimum.
     */
    private int condition;
    private String name;
    private String exp_time;
    /**
     * A string, so the any-game case must be tested with "0".equals(appid) rather than ==; a null
     * appid is a separate case from "0".
     */
    private String appid;
    private String app_name;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExp_time() {
        return exp_time;
    }

    public void setExp_time(String exp_time) {
        this.exp_time = exp_time;
    }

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
}
