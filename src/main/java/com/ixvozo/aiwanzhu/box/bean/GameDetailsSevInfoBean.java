/*
 * Holds one server-opening entry for a game: open_time, open_state, open_status and open_id as
 * strings, plus an int remind_id. The bean does no parsing or checking, so each getter returns
 * exactly what was last set.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class GameDetailsSevInfoBean {

    private String open_time;
    private String open_state;
    private String open_status;
    private String open_id;
    /**
     * As an int, remind_id reads as 0 until it is set, while the string fields read as null.
     */
    private int remind_id;

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getOpen_state() {
        return open_state;
    }

    public void setOpen_state(String open_state) {
        this.open_state = open_state;
    }

    public String getOpen_status() {
        return open_status;
    }

    public void setOpen_status(String open_status) {
        this.open_status = open_status;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public int getRemind_id() {
        return remind_id;
    }

    public void setRemind_id(int remind_id) {
        this.remind_id = remind_id;
    }
}
