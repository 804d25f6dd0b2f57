package com.ixvozo.aiwanzhu.box.bean;

import android.content.ContentValues;

/**
 * A row of the pay_info table, not JSON. event_type 1 is a registration; otherwise money is
 * a payment.
 */
public class AiwanzhuDBBean {

    private int id;
    private int event_type;
    private String pay_channel;
    private int money;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEvent_type() {
        return event_type;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

    public String getPay_channel() {
        return pay_channel;
    }

    public void setPay_channel(String pay_channel) {
        this.pay_channel = pay_channel;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    /**
     * The columns to insert. id is left out so that SQLite assigns it.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("event_type", event_type);
        values.put("pay_channel", pay_channel);
        values.put("money", money);
        return values;
    }
}
