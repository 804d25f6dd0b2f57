/*
 * Wraps a plain list of RebateCanApplyListDataBean directly as data, with no paging wrapper, next
 * to members inherited from BaseBean.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class RebateCanApplyListBean extends BaseBean{
    private List<RebateCanApplyListDataBean> data;

    public List<RebateCanApplyListDataBean> getData() {
        return data;
    }

    public void setData(List<RebateCanApplyListDataBean> data) {
        this.data = data;
    }
}
