/*
 * Wraps a TradeMyBuyOrderDataBean as data, next to BaseBean's inherited members.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class TradeMyBuyOrderBean extends BaseBean{
    private TradeMyBuyOrderDataBean data;

    public TradeMyBuyOrderDataBean getData() {
        return data;
    }

    public void setData(TradeMyBuyOrderDataBean data) {
        this.data = data;
    }
}
