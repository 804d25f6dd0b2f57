/*
 * One recovery log row: id, app_icon, app_name, snickname, amount, buy_amount, total_pay and
 * end_time as strings, plus status as an int.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class RecoveryLogInfoBean {

    private String id;
    /**
     * status is a primitive int, so an unset status reads 0, the same as a real 0; any switch on
     * it treats missing data as that case.
     */
    private int status;
    /**
     * amount, buy_amount and total_pay are three separate strings; none is derived from another
     * here, and each needs parsing before comparison, since as text "12.5" sorts after "100".
     */
    private String amount;
    private String buy_amount;
    private String app_icon;
    private String app_name;
    private String snickname;
    private String total_pay;
    private String end_time;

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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBuy_amount() {
        return buy_amount;
    }

    public void setBuy_amount(String buy_amount) {
        this.buy_amount = buy_amount;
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

    public String getSnickname() {
        return snickname;
    }

    public void setSnickname(String snickname) {
        this.snickname = snickname;
    }

    public String getTotal_pay() {
        return total_pay;
    }

    public void setTotal_pay(String total_pay) {
        this.total_pay = total_pay;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
