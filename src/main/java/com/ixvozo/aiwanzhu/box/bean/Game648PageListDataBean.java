/*
 * One page of Game648InfoBean entries in info, extending BasePageBean; info is null until set.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class Game648PageListDataBean extends BasePageBean {

    private List<Game648InfoBean> info;

    public List<Game648InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<Game648InfoBean> info) {
        this.info = info;
    }
}
