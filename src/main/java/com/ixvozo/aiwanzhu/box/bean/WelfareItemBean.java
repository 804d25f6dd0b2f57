/*
 * Holds one welfare entry with its icon, title, description and a trigger value, all as text.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class WelfareItemBean {

    private String icon;
    private String title;
    private String desc;
    /**
     * Kept as a raw string; this class gives it no meaning, so the code that reads it decides what
     * it does.
     */
    private String trigger;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTrigger() {
        return trigger;
    }

    public void setTrigger(String trigger) {
        this.trigger = trigger;
    }
}
