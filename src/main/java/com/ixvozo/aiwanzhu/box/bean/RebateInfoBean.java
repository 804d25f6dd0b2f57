/*
 * A submitted rebate request: game identity, news_name and newsid, op_status, the order's pay_time
 * and amount, result, contact, role details, username, and gift_code as a list of strings. It has
 * fifteen string fields and one list, all set and read without checks.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class RebateInfoBean {

    private String id;
    private String app_icon;
    private String app_name;
    private String sub_name;
    private String news_name;
    private String newsid;
    /**
     * op_status is a string, unlike the int status in RecoveryLogInfoBean and TradeMyBuyInfoBean,
     * so compare it with equals against a string constant, never with ==.
     */
    private String op_status;
    /**
     * gift_code holds several codes in one list; the getter returns the stored list, so it may be
     * null when never set, and edits through it change this object.
     */
    private List<String> gift_code;
    private String pay_time;
    /**
     * amount is text; parse it before totalling, and expect failure on null or non-numeric text.
     */
    private String amount;
    private String result;
    private String contact;
    private String server_name;
    private String role_name;
    /**
     * roleid has no underscore, unlike role_id in RebateCanApplyListDataBean, so copying between
     * the two needs explicit mapping.
     */
    private String roleid;
    private String username;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getNews_name() {
        return news_name;
    }

    public void setNews_name(String news_name) {
        this.news_name = news_name;
    }

    public String getNewsid() {
        return newsid;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }

    public String getOp_status() {
        return op_status;
    }

    public void setOp_status(String op_status) {
        this.op_status = op_status;
    }

    public List<String> getGift_code() {
        return gift_code;
    }

    public void setGift_code(List<String> gift_code) {
        this.gift_code = gift_code;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getRoleid() {
        return roleid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
