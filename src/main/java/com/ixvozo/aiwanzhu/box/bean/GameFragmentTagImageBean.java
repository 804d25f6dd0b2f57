/*
 * Holds just one icon string, which is null until setIcon runs.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class GameFragmentTagImageBean {

    private String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
