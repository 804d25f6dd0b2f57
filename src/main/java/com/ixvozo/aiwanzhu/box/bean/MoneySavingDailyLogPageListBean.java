/*
 * Wraps a MoneySavingDailyLogPageListDataBean as data, beside the members inherited from BaseBean;
 * data stays null until setData is called.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class MoneySavingDailyLogPageListBean extends BaseBean{
    private MoneySavingDailyLogPageListDataBean data;

    public MoneySavingDailyLogPageListDataBean getData() {
        return data;
    }

    public void setData(MoneySavingDailyLogPageListDataBean data) {
        this.data = data;
    }
}
