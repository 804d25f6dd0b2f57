/*
 * Carries a list of ReductionCouponInfoBean entries in info, plus BasePageBean's inherited
 * members; info stays null until setInfo runs.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class ReductionCouponPageListDataBean extends BasePageBean{
    private List<ReductionCouponInfoBean> info;

    public List<ReductionCouponInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<ReductionCouponInfoBean> info) {
        this.info = info;
    }
}
