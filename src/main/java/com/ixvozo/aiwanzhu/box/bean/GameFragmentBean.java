/*
 * Carries one GameFragmentDataBean as data on top of BaseBean, with a plain getter and setter.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class GameFragmentBean extends BaseBean {

    private GameFragmentDataBean data;

    public GameFragmentDataBean getData() {
        return data;
    }

    public void setData(GameFragmentDataBean data) {
        this.data = data;
    }
}
