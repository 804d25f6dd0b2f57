/*
 * Response holder that adds a CouponDrawResultDataBean data field to BaseBean; it stays null until
 * set.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class CouponDrawResultBean extends BaseBean {
    private CouponDrawResultDataBean data;

    public CouponDrawResultDataBean getData() {
        return data;
    }

    public void setData(CouponDrawResultDataBean data) {
        this.data = data;
    }
}
