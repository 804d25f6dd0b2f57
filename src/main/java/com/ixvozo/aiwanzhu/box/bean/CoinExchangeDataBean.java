/*
 * Holds the coin and money balances as unparsed strings; either one is null until its setter runs.
 */
package com.ixvozo.aiwanzhu.box.bean;

/**
 * Balances after an exchange.
 */
public class CoinExchangeDataBean {

    private String coin;
    private String money;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
