/*
 * Wraps a plain list of ValuableTabBean as data, without paging, beside members inherited from
 * BaseBean.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class ValuableTabListBean extends BaseBean{
    private List<ValuableTabBean> data;

    public List<ValuableTabBean> getData() {
        return data;
    }

    public void setData(List<ValuableTabBean> data) {
        this.data = data;
    }
}
