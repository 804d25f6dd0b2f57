/*
 * Wraps a PackMinePageListDataBean as data, next to BaseBean's inherited members; data is null
 * until set.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class PackMinePageListBean extends BaseBean{
    private PackMinePageListDataBean data;

    public PackMinePageListDataBean getData() {
        return data;
    }

    public void setData(PackMinePageListDataBean data) {
        this.data = data;
    }
}
