/*
 * Wraps a TradeSellPageListDataBean as data, next to members inherited from BaseBean.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class TradeSellPageListBean extends BaseBean{
    private TradeSellPageListDataBean data;

    public TradeSellPageListDataBean getData() {
        return data;
    }

    public void setData(TradeSellPageListDataBean data) {
        this.data = data;
    }
}
