/*
 * Wraps a TradeMySellPageListDataBean as data, beside members inherited from BaseBean.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class TradeMySellPageListBean extends BaseBean{
    private TradeMySellPageListDataBean data;

    public TradeMySellPageListDataBean getData() {
        return data;
    }

    public void setData(TradeMySellPageListDataBean data) {
        this.data = data;
    }
}
