/*
 * Wraps a plain list of TabGameTemplateDataBean as data, without paging, beside BaseBean's
 * inherited members.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class TabGameTemplateBean extends BaseBean {
    private List<TabGameTemplateDataBean> data;

    public List<TabGameTemplateDataBean> getData() {
        return data;
    }

    public void setData(List<TabGameTemplateDataBean> data) {
        this.data = data;
    }
}
