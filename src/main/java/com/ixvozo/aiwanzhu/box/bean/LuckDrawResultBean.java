/*
 * Carries one LuckDrawResultDataBean as data on top of BaseBean, through a plain getter and
 * setter.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class LuckDrawResultBean extends BaseBean {
    private LuckDrawResultDataBean data;

    public LuckDrawResultDataBean getData() {
        return data;
    }

    public void setData(LuckDrawResultDataBean data) {
        this.data = data;
    }
}
