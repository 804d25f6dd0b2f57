package com.ixvozo.aiwanzhu.box.bean;

/**
 * Daily welfare response; data is the new welfare state.
 */
public class MoneySavingDailyGetBean extends BaseBean {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
