/*
 * Carries one GameFragmentDiscountDataBean as data on top of BaseBean, through a plain getter and
 * setter.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class GameFragmentDiscountBean extends BaseBean {

    private GameFragmentDiscountDataBean data;

    public GameFragmentDiscountDataBean getData() {
        return data;
    }

    public void setData(GameFragmentDiscountDataBean data) {
        this.data = data;
    }
}
