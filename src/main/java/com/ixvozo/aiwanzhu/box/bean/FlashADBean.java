/*
 * Response holder that adds a single FlashADDataBean data field to BaseBean.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class FlashADBean extends BaseBean {
    private FlashADDataBean data;

    public FlashADDataBean getData() {
        return data;
    }

    public void setData(FlashADDataBean data) {
        this.data = data;
    }
}
