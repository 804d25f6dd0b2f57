/*
 * Wraps a single RebateInfoBean as data, beside BaseBean's inherited members.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class RebateDetailBean extends BaseBean{
    private RebateInfoBean data;

    public RebateInfoBean getData() {
        return data;
    }

    public void setData(RebateInfoBean data) {
        this.data = data;
    }
}
