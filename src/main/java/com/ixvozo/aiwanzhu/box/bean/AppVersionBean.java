package com.ixvozo.aiwanzhu.box.bean;

/**
 * Answer of Index/checkVersion; data is the newest version.
 */
public class AppVersionBean extends BaseBean {

    private AppVersionDataBean data;

    public AppVersionDataBean getData() {
        return data;
    }

    public void setData(AppVersionDataBean data) {
        this.data = data;
    }
}
