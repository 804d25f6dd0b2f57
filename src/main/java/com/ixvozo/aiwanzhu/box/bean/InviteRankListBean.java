/*
 * Carries one InviteRankListDataBean as data on top of BaseBean, through a plain getter and
 * setter.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class InviteRankListBean extends BaseBean {

    private InviteRankListDataBean data;

    public InviteRankListDataBean getData() {
        return data;
    }

    public void setData(InviteRankListDataBean data) {
        this.data = data;
    }
}
