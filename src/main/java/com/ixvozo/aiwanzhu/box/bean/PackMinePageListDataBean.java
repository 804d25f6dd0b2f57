/*
 * Carries a list of PackMineInfoBean entries in info, plus members inherited from BasePageBean;
 * the list is stored by reference.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class PackMinePageListDataBean extends BasePageBean{
    private List<PackMineInfoBean> info;

    public List<PackMineInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<PackMineInfoBean> info) {
        this.info = info;
    }
}
