/*
 * Plain holder for one pack entry: ids, name, used and total counts, content text, a card string,
 * an is_get flag, the lines in pack_use and the related app as a CollectionInfoBean in app_data.
 * Getters return fields as stored with no defaults, so unset objects read as null.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class Game648InfoBean {

    private String packid;
    private String appid;
    private String pack_name;
    /**
     * used_num and total_num are strings; "10" minus "3" gives 7 only after both are parsed to
     * numbers.
     */
    private String used_num;
    private String total_num;
    private String pack_content;
    /**
     * The only int field; unset it reads as 0, so 0 cannot tell a missing value from an explicit
     * one.
     */
    private int is_get;
    private String card;
    private CollectionInfoBean app_data;
    /**
     * pack_use is null until set; no empty list is created for it.
     */
    private List<String> pack_use;

    public String getPackid() {
        return packid;
    }

    public void setPackid(String packid) {
        this.packid = packid;
    }

    public String getPack_name() {
        return pack_name;
    }

    public void setPack_name(String pack_name) {
        this.pack_name = pack_name;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getUsed_num() {
        return used_num;
    }

    public void setUsed_num(String used_num) {
        this.used_num = used_num;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getPack_content() {
        return pack_content;
    }

    public void setPack_content(String pack_content) {
        this.pack_content = pack_content;
    }

    public List<String> getPack_use() {
        return pack_use;
    }

    public void setPack_use(List<String> pack_use) {
        this.pack_use = pack_use;
    }

    public int getIs_get() {
        return is_get;
    }

    public void setIs_get(int is_get) {
        this.is_get = is_get;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public CollectionInfoBean getApp_data() {
        return app_data;
    }

    public void setApp_data(CollectionInfoBean app_data) {
        this.app_data = app_data;
    }
}
