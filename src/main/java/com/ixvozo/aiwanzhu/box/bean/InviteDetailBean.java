/*
 * Carries one InviteDetailDataBean as data on top of BaseBean, through a plain getter and setter.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class InviteDetailBean extends BaseBean {

    private InviteDetailDataBean data;

    public InviteDetailDataBean getData() {
        return data;
    }

    public void setData(InviteDetailDataBean data) {
        this.data = data;
    }
}
