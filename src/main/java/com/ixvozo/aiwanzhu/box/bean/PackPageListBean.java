/*
 * Wraps a PackPageListDataBean as data, beside members inherited from BaseBean.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class PackPageListBean extends BaseBean{
    private PackPageListDataBean data;

    public PackPageListDataBean getData() {
        return data;
    }

    public void setData(PackPageListDataBean data) {
        this.data = data;
    }
}
