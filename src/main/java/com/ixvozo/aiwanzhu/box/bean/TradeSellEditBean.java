/*
 * Wraps a TradeSellEditDataBean as data, beside BaseBean's inherited members.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class TradeSellEditBean extends BaseBean{
    private TradeSellEditDataBean data;

    public TradeSellEditDataBean getData() {
        return data;
    }

    public void setData(TradeSellEditDataBean data) {
        this.data = data;
    }
}
