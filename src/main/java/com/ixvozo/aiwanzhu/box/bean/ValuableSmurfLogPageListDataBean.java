/*
 * Carries a list of ValuableSmurfLogInfoBean entries in info, plus BasePageBean's inherited
 * members; the list is stored and returned by reference.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class ValuableSmurfLogPageListDataBean extends BasePageBean{
    private List<ValuableSmurfLogInfoBean> info;

    public List<ValuableSmurfLogInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<ValuableSmurfLogInfoBean> info) {
        this.info = info;
    }
}
