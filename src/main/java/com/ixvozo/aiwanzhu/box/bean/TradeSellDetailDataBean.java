/*
 * Holds the detail of a single sell listing: the game it belongs to, the seller's title,
 * description and price fields, when it was added, and its pictures. It has no behaviour beyond
 * storing and returning each field.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

/**
 * One listing as Smurf/getSmurfSellDetail sends it. status follows the order codes: 0 审核中, 1 出售中, 2 审核未通过, 3 待支付, 4 交易成功, 5 已下架.
 */
public class TradeSellDetailDataBean {

    private String id;
    /**
     * Left unset this stays 0, which under the codes above reads as the first state, so a screen
     * cannot tell a missing status from that one.
     */
    private int status;
    private String appid;
    private String app_icon;
    private String app_name;
    private String sub_name;
    private String os_type;
    private String server_name;
    private String title;
    private String content;
    /**
     * total_pay and amount are both text and the class never relates them; any parsing or
     * comparison happens in the caller.
     */
    private String total_pay;
    private String amount;
    /**
     * Held as the text it was given; no date parsing happens in this class.
     */
    private String add_time;
    /**
     * Null until set; getImages hands back the stored list itself, not a copy, so a caller that
     * adds or removes entries changes this bean.
     */
    private List<String> images;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getApp_icon() {
        return app_icon;
    }

    public void setApp_icon(String app_icon) {
        this.app_icon = app_icon;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getSub_name() {
        return sub_name;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public String getOs_type() {
        return os_type;
    }

    public void setOs_type(String os_type) {
        this.os_type = os_type;
    }

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTotal_pay() {
        return total_pay;
    }

    public void setTotal_pay(String total_pay) {
        this.total_pay = total_pay;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

}
