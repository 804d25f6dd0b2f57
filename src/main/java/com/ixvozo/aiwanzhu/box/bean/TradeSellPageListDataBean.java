/*
 * Carries a list of TradeSellInfoBean entries in info, plus BasePageBean's inherited members; info
 * stays null until set.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class TradeSellPageListDataBean extends BasePageBean{
    private List<TradeSellInfoBean> info;

    public List<TradeSellInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<TradeSellInfoBean> info) {
        this.info = info;
    }
}
