/*
 * Holds one game's block on its details page: identity, icon, size, tags, two type labels,
 * download count, two download URLs, a base URL and a version. Each field has a plain getter and
 * setter, and nothing is validated or derived. Every value except tags is a string. Unlike
 * CollectionInfoBean it has no type field, so this class alone cannot tell a native game from an
 * H5 one.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

/**
 * The game block of the details page.
 */
public class GameDataBean {

    private String id;
    private String name;
    private String icon;
    private String sub_name;
    private String size;
    /**
     * Null until set; getTags returns the stored list itself, so edits made through it change this
     * bean.
     */
    private List<String> tags;
    private String first_type;
    private String second_type;
    /**
     * A string, so counts must be parsed before sorting or summing; as text "1200" sorts before
     * "999".
     */
    private String download_count;
    private String down_url;
    private String down_url2;
    private String base_url;
    /**
     * A plain string; comparing versions means splitting it into numbers, since as text "1.10"
     * sorts before "1.9".
     */
    private String version;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSub_name() {
        return sub_name;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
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

    public String getDownload_count() {
        return download_count;
    }

    public void setDownload_count(String download_count) {
        this.download_count = download_count;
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

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
