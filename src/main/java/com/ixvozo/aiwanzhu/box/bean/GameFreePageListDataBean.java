/*
 * Adds a list of GameFreeInfoBean items to the paging data it inherits from BasePageBean.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class GameFreePageListDataBean extends BasePageBean {
    private List<GameFreeInfoBean> info;

    public List<GameFreeInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<GameFreeInfoBean> info) {
        this.info = info;
    }
}
