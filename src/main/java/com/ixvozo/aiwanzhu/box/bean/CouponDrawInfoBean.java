/*
 * Plain holder for one coupon draw entry: an actid, two int deltas, day and hour text, and current
 * and total counts and amounts. Only the deltas are ints; every other field is a String and reads
 * as null until set.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class CouponDrawInfoBean {
    private String actid;
    /**
     * Unset deltas read as 0, which cannot be told apart from an explicit zero.
     */
    private int delta_start;
    private int delta_end;
    private String time_day;
    private String time_hour;
    /**
     * Counts and amounts are strings, so parse them before comparing: as text "9" sorts after
     * "10".
     */
    private String num_curr;
    private String num_total;
    private String amount_curr;
    private String amount_total;

    public String getActid() {
        return actid;
    }

    public void setActid(String actid) {
        this.actid = actid;
    }

    public int getDelta_start() {
        return delta_start;
    }

    public void setDelta_start(int delta_start) {
        this.delta_start = delta_start;
    }

    public int getDelta_end() {
        return delta_end;
    }

    public void setDelta_end(int delta_end) {
        this.delta_end = delta_end;
    }

    public String getTime_day() {
        return time_day;
    }

    public void setTime_day(String time_day) {
        this.time_day = time_day;
    }

    public String getTime_hour() {
        return time_hour;
    }

    public void setTime_hour(String time_hour) {
        this.time_hour = time_hour;
    }

    public String getNum_curr() {
        return num_curr;
    }

    public void setNum_curr(String num_curr) {
        this.num_curr = num_curr;
    }

    public String getNum_total() {
        return num_total;
    }

    public void setNum_total(String num_total) {
        this.num_total = num_total;
    }

    public String getAmount_curr() {
        return amount_curr;
    }

    public void setAmount_curr(String amount_curr) {
        this.amount_curr = amount_curr;
    }

    public String getAmount_total() {
        return amount_total;
    }

    public void setAmount_total(String amount_total) {
        this.amount_total = amount_total;
    }
}
