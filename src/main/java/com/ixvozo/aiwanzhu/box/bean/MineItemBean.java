/*
 * Describes one row of a menu: a main icon and title, plus a trailing icon, title and colour. The
 * constructor sets all five fields at once, and the setters can still change each field
 * afterwards.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class MineItemBean {

    /**
     * icon, moreIcon and moreColor are plain ints whose meaning is set by the caller; nothing here
     * checks their values.
     */
    private int icon;
    private String title;
    private int moreIcon;
    private String moreTitle;
    private int moreColor;

    /**
     * Takes its arguments in field order, and nothing guards against swapping the three int
     * arguments, so keep the order when adding calls.
     */
    public MineItemBean(int icon, String title, int moreIcon, String moreTitle, int moreColor) {
        this.icon = icon;
        this.title = title;
        this.moreIcon = moreIcon;
        this.moreTitle = moreTitle;
        this.moreColor = moreColor;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMoreIcon() {
        return moreIcon;
    }

    public void setMoreIcon(int moreIcon) {
        this.moreIcon = moreIcon;
    }

    public String getMoreTitle() {
        return moreTitle;
    }

    public void setMoreTitle(String moreTitle) {
        this.moreTitle = moreTitle;
    }

    public int getMoreColor() {
        return moreColor;
    }

    public void setMoreColor(int moreColor) {
        this.moreColor = moreColor;
    }
}
