/*
 * Carries a list of PackInfoBean entries in info, plus members inherited from BasePageBean; info
 * is null until set.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class PackPageListDataBean extends BasePageBean{
    private List<PackInfoBean> info;

    public List<PackInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<PackInfoBean> info) {
        this.info = info;
    }
}
