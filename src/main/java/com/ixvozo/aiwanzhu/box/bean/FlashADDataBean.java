/*
 * Holds a splash image's icon plus the game id and game type it points to. game_type is a string
 * here, unlike the int type in other game beans, so compare it as text.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class FlashADDataBean {

    private String icon;
    private String game_id;
    private String game_type;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }
}
