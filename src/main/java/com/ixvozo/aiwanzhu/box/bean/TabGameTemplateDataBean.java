/*
 * Holds an id, three strings, an int sug_logo and a selected flag; the accessors store and return
 * values unchanged.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class TabGameTemplateDataBean {
    private String id;
    private String sug_name;
    private String sug_subname;
    private String sug_tip;
    /**
     * An int rather than a String like the other sug_ fields; it reads 0 when never set.
     */
    private int sug_logo;
    /**
     * Starts false; unlike the other fields it is a boolean with an is-prefixed getter, and
     * setSelected simply overwrites it.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSug_name() {
        return sug_name;
    }

    public void setSug_name(String sug_name) {
        this.sug_name = sug_name;
    }

    public String getSug_subname() {
        return sug_subname;
    }

    public void setSug_subname(String sug_subname) {
        this.sug_subname = sug_subname;
    }

    public String getSug_tip() {
        return sug_tip;
    }

    public void setSug_tip(String sug_tip) {
        this.sug_tip = sug_tip;
    }

    public int getSug_logo() {
        return sug_logo;
    }

    public void setSug_logo(int sug_logo) {
        this.sug_logo = sug_logo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
