/*
 * Carries a list of MoneySavingDailyLogItemBean entries in info, next to BasePageBean's inherited
 * members; the list reference is stored and returned as given, without copying.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class MoneySavingDailyLogPageListDataBean extends BasePageBean{
    private List<MoneySavingDailyLogItemBean> info;

    public List<MoneySavingDailyLogItemBean> getInfo() {
        return info;
    }

    public void setInfo(List<MoneySavingDailyLogItemBean> info) {
        this.info = info;
    }
}
