/*
 * Carries one GetCouponAppDataBean as data on top of BaseBean, through a plain getter and setter.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class GetCouponAppBean extends BaseBean {

    private GetCouponAppDataBean data;

    public GetCouponAppDataBean getData() {
        return data;
    }

    public void setData(GetCouponAppDataBean data) {
        this.data = data;
    }
}
