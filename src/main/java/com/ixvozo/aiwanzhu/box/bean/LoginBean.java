package com.ixvozo.aiwanzhu.box.bean;

/**
 * Login and profile response; data is the user.
 */
public class LoginBean extends BaseBean {

    private LoginDataBean data;

    public LoginDataBean getData() {
        return data;
    }

    public void setData(LoginDataBean data) {
        this.data = data;
    }
}
