/*
 * Carries one GameFreePageListDataBean as data on top of BaseBean, through a plain getter and
 * setter.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class GameFreePageListBean extends BaseBean {

    private GameFreePageListDataBean data;

    public GameFreePageListDataBean getData() {
        return data;
    }

    public void setData(GameFreePageListDataBean data) {
        this.data = data;
    }
}
