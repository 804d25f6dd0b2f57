/*
 * A pack the user already holds, with eight string fields, six of them prefixed package_, plus
 * game_icon and game_name. Because of that prefix, its values cannot be copied to or from
 * PackInfoBean by matching field names; each must be mapped by hand.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class PackMineInfoBean {

    private String package_id;
    private String package_name;
    private String package_content;
    /**
     * package_code is returned exactly as set, and null means no code was set.
     */
    private String package_code;
    /**
     * package_curr and package_total are strings; parse both before computing anything from them,
     * and check for a zero total before dividing.
     */
    private String package_curr;
    private String package_total;
    private String game_icon;
    private String game_name;

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getPackage_content() {
        return package_content;
    }

    public void setPackage_content(String package_content) {
        this.package_content = package_content;
    }

    public String getPackage_code() {
        return package_code;
    }

    public void setPackage_code(String package_code) {
        this.package_code = package_code;
    }

    public String getPackage_curr() {
        return package_curr;
    }

    public void setPackage_curr(String package_curr) {
        this.package_curr = package_curr;
    }

    public String getPackage_total() {
        return package_total;
    }

    public void setPackage_total(String package_total) {
        this.package_total = package_total;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }
}
