package com.ixvozo.aiwanzhu.box.bean;

/**
 * type is "image", "text", "game" or "video"; data is parsed again by type.
 */
public class TabGameMultipleDataBean {

    private String type;
    private Object data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
