/*
 * Carries a list of ValuableSmurfInfoBean entries in info, plus BasePageBean's inherited members;
 * the list is stored and returned by reference.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class ValuableSmurfPageListDataBean extends BasePageBean{
    private List<ValuableSmurfInfoBean> info;

    public List<ValuableSmurfInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<ValuableSmurfInfoBean> info) {
        this.info = info;
    }
}
