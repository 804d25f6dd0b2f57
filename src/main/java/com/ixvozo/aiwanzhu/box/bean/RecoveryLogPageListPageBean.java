/*
 * Carries a list of RecoveryLogInfoBean entries in info, plus members inherited from BasePageBean;
 * the list is kept by reference.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class RecoveryLogPageListPageBean extends BasePageBean{
    private List<RecoveryLogInfoBean> info;

    public List<RecoveryLogInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<RecoveryLogInfoBean> info) {
        this.info = info;
    }
}
