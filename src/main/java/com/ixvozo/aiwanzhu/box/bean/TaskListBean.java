/*
 * Wraps a TaskCateBean as data, beside members inherited from BaseBean.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class TaskListBean extends BaseBean{
    private TaskCateBean data;

    public TaskCateBean getData() {
        return data;
    }

    public void setData(TaskCateBean data) {
        this.data = data;
    }
}
