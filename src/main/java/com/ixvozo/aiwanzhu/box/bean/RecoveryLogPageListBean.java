/*
 * Wraps a RecoveryLogPageListDataBean as data, beside members inherited from BaseBean; null until
 * set.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class RecoveryLogPageListBean extends BaseBean{
    private RecoveryLogPageListDataBean data;

    public RecoveryLogPageListDataBean getData() {
        return data;
    }

    public void setData(RecoveryLogPageListDataBean data) {
        this.data = data;
    }
}
