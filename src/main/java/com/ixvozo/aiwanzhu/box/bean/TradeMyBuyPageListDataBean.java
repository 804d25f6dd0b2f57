/*
 * Carries a list of TradeMyBuyInfoBean entries in info, plus BasePageBean's inherited members.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class TradeMyBuyPageListDataBean extends BasePageBean{
    private List<TradeMyBuyInfoBean> info;

    public List<TradeMyBuyInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<TradeMyBuyInfoBean> info) {
        this.info = info;
    }
}
