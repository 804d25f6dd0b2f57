/*
 * Wraps a PackReceiveDataBean as data, beside members inherited from BaseBean.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class PackReceiveBean extends BaseBean{
    private PackReceiveDataBean data;

    public PackReceiveDataBean getData() {
        return data;
    }

    public void setData(PackReceiveDataBean data) {
        this.data = data;
    }
}
