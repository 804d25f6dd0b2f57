/*
 * Keeps money and real_amount as strings, so any arithmetic or comparison on them must parse them
 * first.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class CheckPayOrderDataBean {
    private String money;
    private String real_amount;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getReal_amount() {
        return real_amount;
    }

    public void setReal_amount(String real_amount) {
        this.real_amount = real_amount;
    }
}
