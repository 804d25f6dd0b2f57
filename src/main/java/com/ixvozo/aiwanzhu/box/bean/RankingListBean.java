/*
 * Wraps a plain list of CollectionInfoBean as data, with no paging wrapper, beside BaseBean's
 * members.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class RankingListBean extends BaseBean{
    private List<CollectionInfoBean> data;

    public List<CollectionInfoBean> getData() {
        return data;
    }

    public void setData(List<CollectionInfoBean> data) {
        this.data = data;
    }
}
