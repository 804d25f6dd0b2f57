/*
 * A pack in a list: id, name, content, game_icon, curr, total and package_get as strings with
 * plain accessors. It shares its counting fields with PackDetailsDataBean but has no title, time
 * or desc, so a list row cannot supply those.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class PackInfoBean {

    private String id;
    private String name;
    private String content;
    private String game_icon;
    /**
     * curr and total must be parsed before arithmetic; null or non-numeric text makes parsing
     * fail.
     */
    private String curr;
    private String total;
    private String package_get;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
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
}
