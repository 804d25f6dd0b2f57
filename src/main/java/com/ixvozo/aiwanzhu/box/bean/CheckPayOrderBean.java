/*
 * Response holder that adds one CheckPayOrderDataBean data field to BaseBean; data is null until
 * set.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class CheckPayOrderBean extends BaseBean {

    private CheckPayOrderDataBean data;

    public CheckPayOrderDataBean getData() {
        return data;
    }

    public void setData(CheckPayOrderDataBean data) {
        this.data = data;
    }
}
