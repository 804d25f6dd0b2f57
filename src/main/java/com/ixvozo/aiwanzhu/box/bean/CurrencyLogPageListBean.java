/*
 * Response holder wrapping one CurrencyLogPageListDataBean page in data, on top of BaseBean.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class CurrencyLogPageListBean extends BaseBean {

    private CurrencyLogPageListDataBean data;

    public CurrencyLogPageListDataBean getData() {
        return data;
    }

    public void setData(CurrencyLogPageListDataBean data) {
        this.data = data;
    }

}
