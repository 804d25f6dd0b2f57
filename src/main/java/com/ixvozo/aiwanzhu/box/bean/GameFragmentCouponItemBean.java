/*
 * Describes one coupon: a name, an amount, the app it belongs to, an expiry time and a condition.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class GameFragmentCouponItemBean {

    private String name;
    /**
     * amount, appid and condition are ints that read as 0 until set.
     */
    private int amount;
    /**
     * appid is an int here but a String in GameFragmentBannerBean, so matching a coupon to a
     * banner needs a conversion.
     */
    private int appid;
    private String app_name;
    private String exp_time;
    private int condition;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAppid() {
        return appid;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getExp_time() {
        return exp_time;
    }

    public void setExp_time(String exp_time) {
        this.exp_time = exp_time;
    }

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }
}
