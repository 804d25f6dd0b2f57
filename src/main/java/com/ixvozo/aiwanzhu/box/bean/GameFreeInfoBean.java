/*
 * Adds coupon details to a CollectionInfoBean: a coupon_info string, a norm id and an int
 * get_status.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class GameFreeInfoBean extends CollectionInfoBean {

    private String coupon_info;
    private String normid;
    /**
     * Reads as 0 until set.
     */
    private int get_status;

    public String getCoupon_info() {
        return coupon_info;
    }

    public void setCoupon_info(String coupon_info) {
        this.coupon_info = coupon_info;
    }

    public String getNormid() {
        return normid;
    }

    public void setNormid(String normid) {
        this.normid = normid;
    }

    public int getGet_status() {
        return get_status;
    }

    public void setGet_status(int get_status) {
        this.get_status = get_status;
    }
}
