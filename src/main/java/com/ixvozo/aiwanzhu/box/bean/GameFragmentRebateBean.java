/*
 * Pairs a user's user_name and user_header with a game's name, icon and id, plus a content string,
 * for one rebate entry. Every field is a string with plain accessors.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class GameFragmentRebateBean {

    private String user_name;
    private String user_header;
    private String game_name;
    private String game_icon;
    /**
     * The only id in this bean; the user side has none, so an entry can be matched to a game but
     * not to a user record.
     */
    private String game_id;
    /**
     * Free text; nothing here checks its length or format.
     */
    private String content;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_header() {
        return user_header;
    }

    public void setUser_header(String user_header) {
        this.user_header = user_header;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
