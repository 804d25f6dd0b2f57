/*
 * One entry of a currency log: time, amount and description, all strings with plain accessors. The
 * amount is not parsed here, so any sign or formatting is whatever the string holds.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class CurrencyLogInfoBean {

    private String time;
    private String amount;
    private String desc;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
