/*
 * Plain holder for two ints, four strings and a list of MoneySavingCardBean entries, each exposed
 * through a getter and setter that store and return the value unchanged, with no validation.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class MoneySavingDataBean {
    /**
     * Reads 0 when never set, as does check_today, so a caller cannot tell an unset value from a
     * real zero.
     */
    private int welfare;
    private String vip_endtime;
    /**
     * Kept as a String, so any time arithmetic needs parsing by the caller.
     */
    private String vip_endtime_ts;
    private int check_today;
    private String tip;
    private String desc;
    /**
     * Null until setList runs; getList returns the same reference, so a caller's changes to it
     * show up here.
     */
    private List<MoneySavingCardBean> list;

    public int getWelfare() {
        return welfare;
    }

    public void setWelfare(int welfare) {
        this.welfare = welfare;
    }

    public String getVip_endtime() {
        return vip_endtime;
    }

    public void setVip_endtime(String vip_endtime) {
        this.vip_endtime = vip_endtime;
    }

    public String getVip_endtime_ts() {
        return vip_endtime_ts;
    }

    public void setVip_endtime_ts(String vip_endtime_ts) {
        this.vip_endtime_ts = vip_endtime_ts;
    }

    public int getCheck_today() {
        return check_today;
    }

    public void setCheck_today(int check_today) {
        this.check_today = check_today;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<MoneySavingCardBean> getList() {
        return list;
    }

    public void setList(List<MoneySavingCardBean> list) {
        this.list = list;
    }
}
