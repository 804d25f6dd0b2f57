/*
 * One purchase-log row with five string fields, name, amount, time, exp_time and vip_endtime, each
 * kept exactly as set.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class MoneySavingBuyLogItemBean {

    private String name;
    /**
     * amount is text, so sums or comparisons need parsing first, and that fails on null or
     * non-numeric text.
     */
    private String amount;
    private String time;
    /**
     * The three time fields are strings with no date parsing here; comparing them as strings
     * orders them correctly only if they share one fixed-width format.
     */
    private String exp_time;
    private String vip_endtime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getExp_time() {
        return exp_time;
    }

    public void setExp_time(String exp_time) {
        this.exp_time = exp_time;
    }

    public String getVip_endtime() {
        return vip_endtime;
    }

    public void setVip_endtime(String vip_endtime) {
        this.vip_endtime = vip_endtime;
    }
}
