/*
 * Carries one LuckSkinRotateDataBean as data on top of BaseBean, through a plain getter and
 * setter.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class LuckSkinRotateBean extends BaseBean {
    private LuckSkinRotateDataBean data;

    public LuckSkinRotateDataBean getData() {
        return data;
    }

    public void setData(LuckSkinRotateDataBean data) {
        this.data = data;
    }
}
