/*
 * Wraps a PackDetailsDataBean as data, beside members inherited from BaseBean; null until set.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class PackDetailsBean extends BaseBean{
    private PackDetailsDataBean data;

    public PackDetailsDataBean getData() {
        return data;
    }

    public void setData(PackDetailsDataBean data) {
        this.data = data;
    }
}
