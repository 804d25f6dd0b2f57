/*
 * Unlike the wrapper beans here, data is itself a list of CouponLogListDataBean entries rather
 * than one nested object; it is null until set.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.ArrayList;

public class CouponLogListBean extends BaseBean {
    private ArrayList<CouponLogListDataBean> data;

    public ArrayList<CouponLogListDataBean> getData() {
        return data;
    }

    public void setData(ArrayList<CouponLogListDataBean> data) {
        this.data = data;
    }
}
