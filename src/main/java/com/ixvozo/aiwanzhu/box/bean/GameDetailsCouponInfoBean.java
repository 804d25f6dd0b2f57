/*
 * Plain holder for one coupon in a game details response: normid, amount, min_pay, expiry and
 * receive times, a description and get_status, all stored as strings and null until set.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class GameDetailsCouponInfoBean {
    private String normid;
    /**
     * amount and min_pay are text, so a check of amount against min_pay must parse both first: as
     * strings "50" compares greater than "100".
     */
    private String amount;
    private String min_pay;
    private String exp_time;
    private String receive_time;
    private String desc;
    /**
     * get_status is a String, so compare it with equals rather than ==.
     */
    private String get_status;

    public String getNormid() {
        return normid;
    }

    public void setNormid(String normid) {
        this.normid = normid;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMin_pay() {
        return min_pay;
    }

    public void setMin_pay(String min_pay) {
        this.min_pay = min_pay;
    }

    public String getExp_time() {
        return exp_time;
    }

    public void setExp_time(String exp_time) {
        this.exp_time = exp_time;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getGet_status() {
        return get_status;
    }

    public void setGet_status(String get_status) {
        this.get_status = get_status;
    }
}
