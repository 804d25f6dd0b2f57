package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

/**
 * One intro page of the game details (game_info.intro_list): a title and its paragraphs.
 */
public class GameDetailsIntroInfoBean {

    private String title;
    private List<String> content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }
}
