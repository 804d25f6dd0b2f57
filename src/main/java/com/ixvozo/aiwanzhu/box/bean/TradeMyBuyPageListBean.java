/*
 * Wraps a TradeMyBuyPageListDataBean as data, beside BaseBean's inherited members; null until set.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class TradeMyBuyPageListBean extends BaseBean{
    private TradeMyBuyPageListDataBean data;

    public TradeMyBuyPageListDataBean getData() {
        return data;
    }

    public void setData(TradeMyBuyPageListDataBean data) {
        this.data = data;
    }
}
