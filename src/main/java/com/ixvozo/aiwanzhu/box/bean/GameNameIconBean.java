/*
 * Carries one GameNameIconDataBean as data on top of BaseBean, through a plain getter and setter.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class GameNameIconBean extends BaseBean {

    private GameNameIconDataBean data;

    public GameNameIconDataBean getData() {
        return data;
    }

    public void setData(GameNameIconDataBean data) {
        this.data = data;
    }
}
