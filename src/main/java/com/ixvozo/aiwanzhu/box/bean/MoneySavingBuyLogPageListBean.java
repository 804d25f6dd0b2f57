/*
 * Carries one MoneySavingBuyLogPageListDataBean as data on top of BaseBean, through a plain getter
 * and setter.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class MoneySavingBuyLogPageListBean extends BaseBean {
    private MoneySavingBuyLogPageListDataBean data;

    public MoneySavingBuyLogPageListDataBean getData() {
        return data;
    }

    public void setData(MoneySavingBuyLogPageListDataBean data) {
        this.data = data;
    }
}
