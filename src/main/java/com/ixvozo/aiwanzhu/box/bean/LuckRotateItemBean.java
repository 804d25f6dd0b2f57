/*
 * One wheel entry, holding only its name as a nullable string.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class LuckRotateItemBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
