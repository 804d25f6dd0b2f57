/*
 * A card on offer: cardid, card_name and money as strings, plus desc as a list of strings.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class MoneySavingCardBean {

    private String cardid;
    private String card_name;
    /**
     * desc here is a list of strings rather than the single string used in LuckDrawInfoBean; the
     * getter returns the stored list, which stays null if never set.
     */
    private List<String> desc;
    private String money;

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public List<String> getDesc() {
        return desc;
    }

    public void setDesc(List<String> desc) {
        this.desc = desc;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
