/*
 * Carries a draw outcome as two strings, item and message; both are stored and returned unchanged
 * and are null until set.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class LuckDrawResultDataBean {

    private String item;
    private String message;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
