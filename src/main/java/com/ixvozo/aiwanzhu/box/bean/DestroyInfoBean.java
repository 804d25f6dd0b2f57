/*
 * Response holder adding a DestroyInfoDataBean data field to BaseBean; it is null until set.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class DestroyInfoBean extends BaseBean {
    private DestroyInfoDataBean data;

    public DestroyInfoDataBean getData() {
        return data;
    }

    public void setData(DestroyInfoDataBean data) {
        this.data = data;
    }
}
