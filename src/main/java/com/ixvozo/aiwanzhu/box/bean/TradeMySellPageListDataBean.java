/*
 * Carries a list of TradeMySellInfoBean entries in info, plus BasePageBean's members; the setter
 * is declared before the getter, but both only store and return the reference.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class TradeMySellPageListDataBean extends BasePageBean{
    private List<TradeMySellInfoBean> info;

    public void setInfo(List<TradeMySellInfoBean> info) {
        this.info = info;
    }

    public List<TradeMySellInfoBean> getInfo() {
        return info;
    }
}
