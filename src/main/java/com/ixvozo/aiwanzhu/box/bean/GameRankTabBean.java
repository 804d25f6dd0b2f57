/*
 * Holds a tab title and a selected flag. The flag defaults to false, and nothing here keeps only
 * one tab selected.
 */
package com.ixvozo.aiwanzhu.box.bean;

/**
 * selected is set on the client only.
 */
public class GameRankTabBean {

    private String title;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
