/*
 * Adds a list of LuckDrawInfoBean items to the paging data it inherits from BasePageBean.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class LuckDrawPageListDataBean extends BasePageBean {
    private List<LuckDrawInfoBean> info;

    public List<LuckDrawInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<LuckDrawInfoBean> info) {
        this.info = info;
    }
}
