/*
 * Carries one LuckDrawRotateDataBean as data on top of BaseBean, through a plain getter and
 * setter.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class LuckDrawRotateBean extends BaseBean {
    private LuckDrawRotateDataBean data;

    public LuckDrawRotateDataBean getData() {
        return data;
    }

    public void setData(LuckDrawRotateDataBean data) {
        this.data = data;
    }
}
