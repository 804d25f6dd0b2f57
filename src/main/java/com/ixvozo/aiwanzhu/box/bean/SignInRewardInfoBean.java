/*
 * One sign-in reward step: id, reward, days and status, all strings with plain accessors.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class SignInRewardInfoBean {

    private String id;
    private String reward;
    /**
     * days and status are text, so checking whether a day count is reached needs days parsed
     * first, and status comparisons must use equals.
     */
    private String days;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
