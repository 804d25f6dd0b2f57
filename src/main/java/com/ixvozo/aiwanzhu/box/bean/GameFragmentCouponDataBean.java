/*
 * Groups a coupon type and norm id with the list of coupon items they apply to.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class GameFragmentCouponDataBean {
    /**
     * Here coupon_type and coupon_normid are ints, but GameFragmentDataBean holds the fields of
     * the same name as strings, so values moved between the two need converting.
     */
    private int coupon_type;
    private int coupon_normid;
    private List<GameFragmentCouponItemBean> coupon_list;

    public int getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(int coupon_type) {
        this.coupon_type = coupon_type;
    }

    public int getCoupon_normid() {
        return coupon_normid;
    }

    public void setCoupon_normid(int coupon_normid) {
        this.coupon_normid = coupon_normid;
    }

    public List<GameFragmentCouponItemBean> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(List<GameFragmentCouponItemBean> coupon_list) {
        this.coupon_list = coupon_list;
    }
}
