/*
 * Holds the invite page content as strings: counts, rules, image, title, description and link. No
 * field is parsed or checked, so numeric values such as invite_count and invite_meteor must be
 * converted, with null and bad input handled, before any arithmetic or comparison.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class InviteDetailDataBean {
    //已邀请
    private String invite_count;
    //累计获得金币
    private String invite_meteor;
    //规则说明
    private String invite_rule;
    //邀请图片
    private String invite_img;
    //邀请标题
    private String invite_title;
    //邀请内容
    private String invite_desc;
    //邀请链接
    private String invite_url;

    /**
     * Returns the raw string; an invite count of 3 comes back as the text "3", not as a number.
     */
    public String getInvite_count() {
        return invite_count;
    }

    public void setInvite_count(String invite_count) {
        this.invite_count = invite_count;
    }

    public String getInvite_meteor() {
        return invite_meteor;
    }

    public void setInvite_meteor(String invite_meteor) {
        this.invite_meteor = invite_meteor;
    }

    public String getInvite_rule() {
        return invite_rule;
    }

    public void setInvite_rule(String invite_rule) {
        this.invite_rule = invite_rule;
    }

    public String getInvite_img() {
        return invite_img;
    }

    public void setInvite_img(String invite_img) {
        this.invite_img = invite_img;
    }

    public String getInvite_title() {
        return invite_title;
    }

    public void setInvite_title(String invite_title) {
        this.invite_title = invite_title;
    }

    public String getInvite_desc() {
        return invite_desc;
    }

    public void setInvite_desc(String invite_desc) {
        this.invite_desc = invite_desc;
    }

    public String getInvite_url() {
        return invite_url;
    }

    public void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }
}
