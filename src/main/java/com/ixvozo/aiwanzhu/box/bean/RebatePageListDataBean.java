/*
 * Carries a list of RebateInfoBean entries in info, plus members inherited from BasePageBean.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class RebatePageListDataBean extends BasePageBean{
    private List<RebateInfoBean> info;

    public List<RebateInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<RebateInfoBean> info) {
        this.info = info;
    }
}
