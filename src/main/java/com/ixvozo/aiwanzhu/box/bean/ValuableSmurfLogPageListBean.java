/*
 * Wraps a ValuableSmurfLogPageListDataBean as data, next to BaseBean's inherited members; null
 * until set.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class ValuableSmurfLogPageListBean extends BaseBean{
    private ValuableSmurfLogPageListDataBean data;

    public ValuableSmurfLogPageListDataBean getData() {
        return data;
    }

    public void setData(ValuableSmurfLogPageListDataBean data) {
        this.data = data;
    }
}
