/*
 * Pairs a list of LuckRotateItemBean entries with a list of log strings. The getters return the
 * stored lists themselves, so changes made through them show in this object.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class LuckDrawRotateDataBean {

    private List<LuckRotateItemBean> item;
    private List<String> log;

    public List<LuckRotateItemBean> getItem() {
        return item;
    }

    public void setItem(List<LuckRotateItemBean> item) {
        this.item = item;
    }

    public List<String> getLog() {
        return log;
    }

    public void setLog(List<String> log) {
        this.log = log;
    }
}
