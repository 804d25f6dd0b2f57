/*
 * Carries a list of TradeSmurfInfoBean entries in info, plus BasePageBean's members; the list is
 * held by reference.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class TradeSmurfPageListDataBean extends BasePageBean{
    private List<TradeSmurfInfoBean> info;

    public List<TradeSmurfInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<TradeSmurfInfoBean> info) {
        this.info = info;
    }
}
