/*
 * Holds one received coupon as four strings: a norm id, the time it was added, the time it expires
 * and the amount.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class GetCouponAppDataBean {

    private String normid;
    private String add_time;
    private String exp_time;
    /**
     * amount is a String here but an int in GameFragmentCouponItemBean, so parse it before doing
     * any arithmetic.
     */
    private String amount;

    public String getNormid() {
        return normid;
    }

    public void setNormid(String normid) {
        this.normid = normid;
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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
