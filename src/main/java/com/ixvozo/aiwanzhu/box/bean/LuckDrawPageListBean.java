/*
 * Carries one LuckDrawPageListDataBean as data on top of BaseBean, through a plain getter and
 * setter.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class LuckDrawPageListBean extends BaseBean {
    private LuckDrawPageListDataBean data;

    public LuckDrawPageListDataBean getData() {
        return data;
    }

    public void setData(LuckDrawPageListDataBean data) {
        this.data = data;
    }
}
