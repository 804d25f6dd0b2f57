/*
 * Carries one GameFragmentCouponDataBean as data on top of BaseBean, through a plain getter and
 * setter.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class GameFragmentCouponBean extends BaseBean {

    private GameFragmentCouponDataBean data;

    public GameFragmentCouponDataBean getData() {
        return data;
    }

    public void setData(GameFragmentCouponDataBean data) {
        this.data = data;
    }
}
