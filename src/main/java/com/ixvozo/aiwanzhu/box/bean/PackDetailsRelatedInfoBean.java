/*
 * Short form of another pack shown beside a pack's details: id, name, game_name and content, all
 * strings stored and returned unchanged. It has no curr or total, so no progress can be shown from
 * it.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class PackDetailsRelatedInfoBean {

    private String id;
    private String name;
    private String game_name;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
