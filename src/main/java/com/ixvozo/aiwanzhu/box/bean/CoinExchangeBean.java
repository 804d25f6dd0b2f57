/*
 * Response holder adding a CoinExchangeDataBean data field to BaseBean; it is null until set.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class CoinExchangeBean extends BaseBean {

    private CoinExchangeDataBean data;

    public CoinExchangeDataBean getData() {
        return data;
    }

    public void setData(CoinExchangeDataBean data) {
        this.data = data;
    }
}
