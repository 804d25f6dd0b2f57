/*
 * One task: id, title, content, desc, curr, total and jump as strings, with status and reward as
 * ints, all read through plain accessors. TaskCateBean groups these in its list.
 */
package com.ixvozo.aiwanzhu.box.bean;

/**
 * status 0 = not done; reward 0 = not yet claimed.
 */
public class TaskBean {

    private String id;
    private String title;
    private String content;
    private String desc;
    /**
     * curr and total are strings, so a progress fraction needs both parsed: "2" and "5" give 2 of
     * 5, and a "0" total must be checked before dividing.
     */
    private String curr;
    private String total;
    /**
     * As primitive ints, status and reward read 0 when never set, so a task built without them
     * counts as not done and unclaimed.
     */
    private int status;
    private int reward;
    private String jump;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCurr() {
        return curr;
    }

    public void setCurr(String curr) {
        this.curr = curr;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }
}
