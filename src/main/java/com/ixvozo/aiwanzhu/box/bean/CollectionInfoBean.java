/*
 * A flat record of one game entry with twenty-six fields, each with a plain getter and setter and
 * no validation or derived values. Most values are strings even where they look numeric, such as
 * size, user_count, zk_percent, server_id and open_time, so callers must parse them. type is the
 * only int and reads as 0 when never set. tags is the only list and stays null until set.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

/**
 * One game row, shared by most game lists. type is 1 for a native game and 2 for an H5 game;
 * open_time is in Unix seconds.
 */
public class CollectionInfoBean {

    private String id;
    /**
     * Primitive int, so an absent value reads as 0 rather than null; a value other than 1 or 2,
     * including that default 0, fits neither kind.
     */
    private int type;
    private String name;
    private String sub_name;
    private String icon;
    private String size;
    private String user_count;
    private String first_time;
    private String first_type;
    private String second_type;
    /**
     * Kept as text; it must be parsed before any arithmetic, and a null or non-numeric value makes
     * that parse fail.
     */
    private String zk_percent;
    /**
     * Null rather than empty until set; getTags returns the stored list itself, so changes made
     * through it show up in this bean.
     */
    private List<String> tags;
    private String remind_id;
    private String open_id;
    private String open_ed;
    /**
     * Seconds, so multiply by 1000 before treating it as Java milliseconds; for example "60"
     * becomes 60000 ms.
     */
    private String open_time;
    /**
     * Stored beside open_time with nothing keeping the two in step; setting one leaves the other
     * unchanged.
     */
    private String open_time_str;
    private String server_id;
    private String show_type;
    private String show_url;
    private String cover_url;
    private String img;
    private String adimg_url;
    /**
     * down_url and down_url2 are independent strings; this class chooses neither, so any fallback
     * between them is up to the caller.
     */
    private String down_url;
    private String down_url2;
    private String base_url;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSub_name() {
        return sub_name;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getUser_count() {
        return user_count;
    }

    public void setUser_count(String user_count) {
        this.user_count = user_count;
    }

    public String getFirst_time() {
        return first_time;
    }

    public void setFirst_time(String first_time) {
        this.first_time = first_time;
    }

    public String getFirst_type() {
        return first_type;
    }

    public void setFirst_type(String first_type) {
        this.first_type = first_type;
    }

    public String getSecond_type() {
        return second_type;
    }

    public void setSecond_type(String second_type) {
        this.second_type = second_type;
    }

    public String getZk_percent() {
        return zk_percent;
    }

    public void setZk_percent(String zk_percent) {
        this.zk_percent = zk_percent;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getRemind_id() {
        return remind_id;
    }

    public void setRemind_id(String remind_id) {
        this.remind_id = remind_id;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getOpen_ed() {
        return open_ed;
    }

    public void setOpen_ed(String open_ed) {
        this.open_ed = open_ed;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getOpen_time_str() {
        return open_time_str;
    }

    public void setOpen_time_str(String open_time_str) {
        this.open_time_str = open_time_str;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public String getShow_type() {
        return show_type;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    public String getShow_url() {
        return show_url;
    }

    public void setShow_url(String show_url) {
        this.show_url = show_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAdimg_url() {
        return adimg_url;
    }

    public void setAdimg_url(String adimg_url) {
        this.adimg_url = adimg_url;
    }

    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }

    public String getDown_url2() {
        return down_url2;
    }

    public void setDown_url2(String down_url2) {
        this.down_url2 = down_url2;
    }

    public String getBase_url() {
        return base_url;
    }

    public void setBase_url(String base_url) {
        this.base_url = base_url;
    }
}
