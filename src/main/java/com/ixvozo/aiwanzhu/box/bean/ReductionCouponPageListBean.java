/*
 * Wraps a ReductionCouponPageListDataBean as data, beside members inherited from BaseBean; data is
 * null until set.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class ReductionCouponPageListBean extends BaseBean{
    private ReductionCouponPageListDataBean data;

    public ReductionCouponPageListDataBean getData() {
        return data;
    }

    public void setData(ReductionCouponPageListDataBean data) {
        this.data = data;
    }
}
