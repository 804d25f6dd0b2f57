/*
 * Carries one GameSearchDataBean as data on top of BaseBean, through a plain getter and setter.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class GameSearchBean extends BaseBean {

    private GameSearchDataBean data;

    public GameSearchDataBean getData() {
        return data;
    }

    public void setData(GameSearchDataBean data) {
        this.data = data;
    }
}
