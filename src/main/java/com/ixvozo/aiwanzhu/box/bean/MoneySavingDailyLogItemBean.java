/*
 * One daily log row: time and amount, both strings stored unchanged; amount needs parsing before
 * any arithmetic.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class MoneySavingDailyLogItemBean {

    private String time;
    private String amount;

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
}
