/*
 * Holds only a title string for one activity entry, which is null until set.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class GameDetailsActivityListBean {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
