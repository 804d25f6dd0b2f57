/*
 * Wraps a UserCenterDataBean as data, beside members inherited from BaseBean.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class UserCenterBean extends BaseBean{
    private UserCenterDataBean data;

    public UserCenterDataBean getData() {
        return data;
    }

    public void setData(UserCenterDataBean data) {
        this.data = data;
    }
}
