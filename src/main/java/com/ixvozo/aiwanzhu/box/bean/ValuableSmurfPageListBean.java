/*
 * Wraps a ValuableSmurfPageListDataBean as data, next to BaseBean's inherited members; null until
 * set.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class ValuableSmurfPageListBean extends BaseBean{
    private ValuableSmurfPageListDataBean data;

    public ValuableSmurfPageListDataBean getData() {
        return data;
    }

    public void setData(ValuableSmurfPageListDataBean data) {
        this.data = data;
    }
}
