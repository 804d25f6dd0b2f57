/*
 * Response holder that adds a single AboutUsDataBean data field to BaseBean.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class AboutUsBean extends BaseBean {

    private AboutUsDataBean data;

    public AboutUsDataBean getData() {
        return data;
    }

    public void setData(AboutUsDataBean data) {
        this.data = data;
    }
}
