/*
 * Records one drawn coupon: the game id, amount, and issue and expiry times, all as unparsed
 * strings with plain accessors. Nothing ties the expiry to the issue time. Each field is null
 * until its setter runs.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class CouponDrawResultDataBean {

    private String appid;
    private String amount;
    private String add_time;
    private String exp_time;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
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

    public String getExp_time() {
        return exp_time;
    }

    public void setExp_time(String exp_time) {
        this.exp_time = exp_time;
    }
}
