/*
 * Wraps a TradeSmurfPageListDataBean as data, beside members inherited from BaseBean.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class TradeSmurfPageListBean extends BaseBean{
    private TradeSmurfPageListDataBean data;

    public TradeSmurfPageListDataBean getData() {
        return data;
    }

    public void setData(TradeSmurfPageListDataBean data) {
        this.data = data;
    }
}
