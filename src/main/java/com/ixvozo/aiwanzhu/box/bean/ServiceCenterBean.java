/*
 * Wraps a ServiceCenterDataBean as data, beside members inherited from BaseBean.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class ServiceCenterBean extends BaseBean{
    private ServiceCenterDataBean data;

    public ServiceCenterDataBean getData() {
        return data;
    }

    public void setData(ServiceCenterDataBean data) {
        this.data = data;
    }
}
