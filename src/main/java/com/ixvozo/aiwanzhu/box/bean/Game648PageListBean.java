/*
 * Response holder wrapping one Game648PageListDataBean page in data, on top of BaseBean.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class Game648PageListBean extends BaseBean {

    private Game648PageListDataBean data;

    public Game648PageListDataBean getData() {
        return data;
    }

    public void setData(Game648PageListDataBean data) {
        this.data = data;
    }

}
