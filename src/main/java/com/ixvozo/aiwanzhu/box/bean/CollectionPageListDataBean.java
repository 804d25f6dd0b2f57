/*
 * One page of CollectionInfoBean entries in info, extending BasePageBean; info is null until set.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class CollectionPageListDataBean extends BasePageBean {

    private List<CollectionInfoBean> info;

    public List<CollectionInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<CollectionInfoBean> info) {
        this.info = info;
    }
}
