/*
 * Holds a related game's icon, name and id plus an int type. An unset type reads as 0, while the
 * game beans here use 1 and 2 for the two kinds, so 0 fits neither. GameSearchDataBean reuses it
 * for hot games.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class GameDetailsRandInfoBean {

    private String icon;
    private String name;
    private String id;
    private int type;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
