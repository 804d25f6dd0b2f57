/*
 * Splits coupon draw entries into today_list and future_list, both typed as ArrayList of
 * CouponDrawInfoBean.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.ArrayList;

public class CouponDrawListDataBean {
    /**
     * Either list is null until its setter runs, so check it before iterating.
     */
    private ArrayList<CouponDrawInfoBean> today_list;
    private ArrayList<CouponDrawInfoBean> future_list;

    public ArrayList<CouponDrawInfoBean> getToday_list() {
        return today_list;
    }

    public void setToday_list(ArrayList<CouponDrawInfoBean> today_list) {
        this.today_list = today_list;
    }

    public ArrayList<CouponDrawInfoBean> getFuture_list() {
        return future_list;
    }

    public void setFuture_list(ArrayList<CouponDrawInfoBean> future_list) {
        this.future_list = future_list;
    }
}
