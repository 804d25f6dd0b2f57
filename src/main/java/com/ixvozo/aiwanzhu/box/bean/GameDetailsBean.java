/*
 * Response holder adding a GameDetailsDataBean data field to BaseBean; it is null until set.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class GameDetailsBean extends BaseBean {
    private GameDetailsDataBean data;

    public GameDetailsDataBean getData() {
        return data;
    }

    public void setData(GameDetailsDataBean data) {
        this.data = data;
    }
}
