/*
 * Wraps a TradeSellDetailDataBean as data, beside members inherited from BaseBean.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class TradeSellDetailBean extends BaseBean{
    private TradeSellDetailDataBean data;

    public TradeSellDetailDataBean getData() {
        return data;
    }

    public void setData(TradeSellDetailDataBean data) {
        this.data = data;
    }
}
