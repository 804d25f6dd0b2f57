/*
 * One page of CurrencyLogInfoBean entries in info, extending BasePageBean; info is null until set.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class CurrencyLogPageListDataBean extends BasePageBean {
    private List<CurrencyLogInfoBean> info;

    public List<CurrencyLogInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<CurrencyLogInfoBean> info) {
        this.info = info;
    }
}
