/*
 * Carries a list of MessageListDataBean entries as data on top of BaseBean, not a single object.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class MessageListBean extends BaseBean {

    private List<MessageListDataBean> data;

    public List<MessageListDataBean> getData() {
        return data;
    }

    public void setData(List<MessageListDataBean> data) {
        this.data = data;
    }
}
