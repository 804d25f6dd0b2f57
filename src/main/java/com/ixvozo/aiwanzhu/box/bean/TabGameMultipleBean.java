/*
 * Wraps a plain list of TabGameMultipleDataBean as data, without paging, beside members inherited
 * from BaseBean.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class TabGameMultipleBean extends BaseBean{
    private List<TabGameMultipleDataBean> data;

    public List<TabGameMultipleDataBean> getData() {
        return data;
    }

    public void setData(List<TabGameMultipleDataBean> data) {
        this.data = data;
    }
}
