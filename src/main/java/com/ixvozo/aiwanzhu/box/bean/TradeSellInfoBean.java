/*
 * Holds one listing as shown in a list of items for sale: title, game icon and names, pictures,
 * the two price fields and the platform text. It only stores and returns what it is given.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class TradeSellInfoBean {

    private String id;
    private String title;
    private String app_icon;
    private String app_name;
    private String sub_name;
    /**
     * Null until set; the getter returns the stored list itself, so a caller that needs the first
     * picture must check for null and for an empty list.
     */
    private List<String> images;
    /**
     * Both price fields are text; the class does no formatting.
     */
    private String total_pay;
    private String amount;
    private String os_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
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

    public String getOs_type() {
        return os_type;
    }

    public void setOs_type(String os_type) {
        this.os_type = os_type;
    }
}
