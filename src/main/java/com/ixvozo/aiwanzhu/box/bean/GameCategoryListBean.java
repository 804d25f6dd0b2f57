/*
 * Response holder whose data is a list of GameCategoryInfoBean directly, rather than one nested
 * object.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class GameCategoryListBean extends BaseBean {
    private List<GameCategoryInfoBean> data;

    public List<GameCategoryInfoBean> getData() {
        return data;
    }

    public void setData(List<GameCategoryInfoBean> data) {
        this.data = data;
    }
}
