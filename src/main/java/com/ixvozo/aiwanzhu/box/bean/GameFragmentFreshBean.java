/*
 * Carries one GameFragmentFreshDataBean as data on top of BaseBean, through a plain getter and
 * setter.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class GameFragmentFreshBean extends BaseBean {

    private GameFragmentFreshDataBean data;

    public GameFragmentFreshDataBean getData() {
        return data;
    }

    public void setData(GameFragmentFreshDataBean data) {
        this.data = data;
    }
}
