/*
 * Holds the descriptive block of a game's details: permissions, privacy URL, image list,
 * description lines, intro pages, developer and a star value.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class GameInfoBean {

    /**
     * Every list here is null until set, and each getter returns the stored list itself, so
     * callers must check for null and edits made through a getter reach this bean.
     */
    private List<String> permission;
    private String privacy_url;
    private List<String> img_list;
    private List<String> desc;
    /**
     * Each element has its own title and list of paragraphs, so the intro pages nest two lists
     * deep.
     */
    private List<GameDetailsIntroInfoBean> intro_list;
    private String developer;
    /**
     * A string, so a rating must be parsed before it is used as a number, for example "4.5" to
     * 4.5f.
     */
    private String star;

    public List<String> getPermission() {
        return permission;
    }

    public void setPermission(List<String> permission) {
        this.permission = permission;
    }

    public String getPrivacy_url() {
        return privacy_url;
    }

    public void setPrivacy_url(String privacy_url) {
        this.privacy_url = privacy_url;
    }

    public List<String> getImg_list() {
        return img_list;
    }

    public void setImg_list(List<String> img_list) {
        this.img_list = img_list;
    }

    public List<String> getDesc() {
        return desc;
    }

    public void setDesc(List<String> desc) {
        this.desc = desc;
    }

    public List<GameDetailsIntroInfoBean> getIntro_list() {
        return intro_list;
    }

    public void setIntro_list(List<GameDetailsIntroInfoBean> intro_list) {
        this.intro_list = intro_list;
    }

    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }
}
