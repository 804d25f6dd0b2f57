/*
 * Holds an existing listing of the user's so an edit form can be filled: the account and its
 * nickname, game and server, the amounts, the title and text, a password field and the pictures.
 * Every field is stored and returned unchanged, with no checks.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

/**
 * One of my listings as Smurf/smurfSellEditDetail sends it, to fill the edit form.
 */
public class TradeSellEditDataBean {

    private String id;
    private String suid;
    private String snickname;
    private String app_name;
    /**
     * pay_amount and amount are separate text fields; this class neither parses nor relates them.
     */
    private String pay_amount;
    private String os_type;
    private String server_name;
    private String amount;
    private String title;
    private String content;
    /**
     * Stored as a plain String like the other fields; the getter returns exactly what was set.
     */
    private String password;
    /**
     * The same list instance is stored and returned, so an edit form that changes the list in
     * place changes the bean too; null if never set.
     */
    private List<String> images;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSuid() {
        return suid;
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }

    public String getSnickname() {
        return snickname;
    }

    public void setSnickname(String snickname) {
        this.snickname = snickname;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

}
