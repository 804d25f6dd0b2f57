/*
 * Holds one trading account of a game with its nickname, game icon and name, a status code and a
 * pay amount, as plain fields.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class TradeSmurfInfoBean {

    private String suid;
    private String snickname;
    private String app_icon;
    private String app_name;
    private int status;
    /**
     * Unlike the String amounts in the other trade beans this is a float, so a decimal such as 0.1
     * is held as a near value and should be formatted before display.
     */
    private float pay_amount;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(float pay_amount) {
        this.pay_amount = pay_amount;
    }
}
