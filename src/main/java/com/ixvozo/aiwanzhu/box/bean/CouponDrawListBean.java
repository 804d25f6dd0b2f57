/*
 * Response holder adding a CouponDrawListDataBean data field to BaseBean; it is null until set.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class CouponDrawListBean extends BaseBean {
    private CouponDrawListDataBean data;

    public CouponDrawListDataBean getData() {
        return data;
    }

    public void setData(CouponDrawListDataBean data) {
        this.data = data;
    }
}
