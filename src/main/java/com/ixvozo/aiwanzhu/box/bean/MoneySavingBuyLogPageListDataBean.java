/*
 * Carries a list of MoneySavingBuyLogItemBean entries in info, together with the members inherited
 * from BasePageBean; info is null until set.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class MoneySavingBuyLogPageListDataBean extends BasePageBean{
    private List<MoneySavingBuyLogItemBean> info;

    public List<MoneySavingBuyLogItemBean> getInfo() {
        return info;
    }

    public void setInfo(List<MoneySavingBuyLogItemBean> info) {
        this.info = info;
    }
}
