/*
 * Wraps a SignInDataBean as data, next to BaseBean's inherited members.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class SignInBean extends BaseBean{
    private SignInDataBean data;

    public SignInDataBean getData() {
        return data;
    }

    public void setData(SignInDataBean data) {
        this.data = data;
    }
}
