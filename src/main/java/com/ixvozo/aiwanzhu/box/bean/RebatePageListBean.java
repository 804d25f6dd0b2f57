/*
 * Wraps a RebatePageListDataBean as data, next to BaseBean's members; null until set.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class RebatePageListBean extends BaseBean{
    private RebatePageListDataBean data;

    public RebatePageListDataBean getData() {
        return data;
    }

    public void setData(RebatePageListDataBean data) {
        this.data = data;
    }
}
