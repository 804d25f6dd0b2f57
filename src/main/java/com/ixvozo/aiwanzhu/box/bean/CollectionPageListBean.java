/*
 * Response holder wrapping one CollectionPageListDataBean page in data, on top of BaseBean.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class CollectionPageListBean extends BaseBean {

    private CollectionPageListDataBean data;

    public CollectionPageListDataBean getData() {
        return data;
    }

    public void setData(CollectionPageListDataBean data) {
        this.data = data;
    }

}
