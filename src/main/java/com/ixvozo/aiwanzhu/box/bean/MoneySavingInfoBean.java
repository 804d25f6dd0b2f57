/*
 * Wraps a MoneySavingDataBean as data, beside the members inherited from BaseBean.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class MoneySavingInfoBean extends BaseBean{
    private MoneySavingDataBean data;

    public MoneySavingDataBean getData() {
        return data;
    }

    public void setData(MoneySavingDataBean data) {
        this.data = data;
    }
}
