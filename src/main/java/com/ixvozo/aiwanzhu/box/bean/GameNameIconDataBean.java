package com.ixvozo.aiwanzhu.box.bean;

/**
 * Payload of Game/getGameNameIcon (SDKAuthLoginActivity): the game's name and icon URL.
 */
public class GameNameIconDataBean {

    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
