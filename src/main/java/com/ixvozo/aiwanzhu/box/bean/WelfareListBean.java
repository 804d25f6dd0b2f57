/*
 * Wraps a plain list of WelfareItemBean as data, without paging, beside BaseBean's inherited
 * members.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class WelfareListBean extends BaseBean{
    private List<WelfareItemBean> data;

    public List<WelfareItemBean> getData() {
        return data;
    }

    public void setData(List<WelfareItemBean> data) {
        this.data = data;
    }
}
