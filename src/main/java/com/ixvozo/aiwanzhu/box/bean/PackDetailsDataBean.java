/*
 * Details of one gift pack: nine string fields, a string list desc and a list of
 * PackDetailsRelatedInfoBean for other packs. Every accessor only stores or returns a value;
 * nothing is derived here. Lists are kept by reference and stay null when absent.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class PackDetailsDataBean {

    private String title;
    private String name;
    private String content;
    private String game_id;
    private String game_icon;
    private String time;
    /**
     * curr and total are strings, so any ratio between them must parse both first: "3" and "10"
     * become 3 and 10 before dividing, and a total of "0" must be checked before any division.
     */
    private String curr;
    private String total;
    private String package_get;
    private List<String> desc;
    /**
     * Null and empty differ here: null when the list was never set, an empty list when it was set
     * with no entries, so callers check both before showing related packs.
     */
    private List<PackDetailsRelatedInfoBean> related_package_list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCurr() {
        return curr;
    }

    public void setCurr(String curr) {
        this.curr = curr;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPackage_get() {
        return package_get;
    }

    public void setPackage_get(String package_get) {
        this.package_get = package_get;
    }

    public List<String> getDesc() {
        return desc;
    }

    public void setDesc(List<String> desc) {
        this.desc = desc;
    }

    public List<PackDetailsRelatedInfoBean> getRelated_package_list() {
        return related_package_list;
    }

    public void setRelated_package_list(List<PackDetailsRelatedInfoBean> related_package_list) {
        this.related_package_list = related_package_list;
    }
}
