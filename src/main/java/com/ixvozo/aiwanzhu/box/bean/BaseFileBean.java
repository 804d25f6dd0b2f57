package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

/**
 * Upload response; data holds the URLs of the stored files.
 */
public class BaseFileBean extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
