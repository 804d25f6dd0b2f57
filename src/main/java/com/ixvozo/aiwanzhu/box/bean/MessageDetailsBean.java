/*
 * Carries one MessageDetailsDataBean as data on top of BaseBean, through a plain getter and
 * setter.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class MessageDetailsBean extends BaseBean {

    private MessageDetailsDataBean data;

    public MessageDetailsDataBean getData() {
        return data;
    }

    public void setData(MessageDetailsDataBean data) {
        this.data = data;
    }
}
