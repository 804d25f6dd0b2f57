/*
 * Plain holder for three strings and two lists, each exposed by a getter and setter that store and
 * return the value unchanged.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class SignInDataBean {
    /**
     * today_signed, sign_in_count and sign_in_next are all Strings, so a yes/no test or count
     * arithmetic needs parsing by the caller; each is null until set.
     */
    private String today_signed;
    private String sign_in_count;
    private String sign_in_next;
    /**
     * Both lists are stored and returned by reference with no copy, so a caller that changes a
     * returned list changes this bean.
     */
    private List<SignInRewardInfoBean> reward_list;
    private List<SignInDescInfoBean> desc_list;

    public String getToday_signed() {
        return today_signed;
    }

    public void setToday_signed(String today_signed) {
        this.today_signed = today_signed;
    }

    public String getSign_in_count() {
        return sign_in_count;
    }

    public void setSign_in_count(String sign_in_count) {
        this.sign_in_count = sign_in_count;
    }

    public String getSign_in_next() {
        return sign_in_next;
    }

    public void setSign_in_next(String sign_in_next) {
        this.sign_in_next = sign_in_next;
    }

    public List<SignInRewardInfoBean> getReward_list() {
        return reward_list;
    }

    public void setReward_list(List<SignInRewardInfoBean> reward_list) {
        this.reward_list = reward_list;
    }

    public List<SignInDescInfoBean> getDesc_list() {
        return desc_list;
    }

    public void setDesc_list(List<SignInDescInfoBean> desc_list) {
        this.desc_list = desc_list;
    }
}
