/*
 * Adds a list of GameDetailsRandInfoBean as data on top of BaseBean, unlike most sibling beans,
 * which carry a single object.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class GameExchangeRefreshBean extends BaseBean {

    private List<GameDetailsRandInfoBean> data;

    public List<GameDetailsRandInfoBean> getData() {
        return data;
    }

    public void setData(List<GameDetailsRandInfoBean> data) {
        this.data = data;
    }
}
