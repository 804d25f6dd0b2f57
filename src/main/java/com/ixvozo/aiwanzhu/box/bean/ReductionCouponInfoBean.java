/*
 * Inherits every accessor of CollectionInfoBean and adds two string fields with plain accessors,
 * so it can be passed wherever a CollectionInfoBean is expected.
 */
package com.ixvozo.aiwanzhu.box.bean;

/**
 * Adds the coupon fields to CollectionInfoBean.
 */
public class ReductionCouponInfoBean extends CollectionInfoBean {

    private String coupon_amount;
    /**
     * coupon_count is text; parse it before counting, which fails on null.
     */
    private String coupon_count;

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public String getCoupon_count() {
        return coupon_count;
    }

    public void setCoupon_count(String coupon_count) {
        this.coupon_count = coupon_count;
    }
}
