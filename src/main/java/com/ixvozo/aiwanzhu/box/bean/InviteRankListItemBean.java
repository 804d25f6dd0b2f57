/*
 * Holds one row of an invite ranking: rank, user_header, user name, invite count and reward, all
 * strings with plain accessors.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class InviteRankListItemBean {

    /**
     * rank, invite and reward are strings, so ordering rows means parsing them first; as text "10"
     * sorts before "9".
     */
    private String rank;
    private String user_header;
    private String user_name;
    private String invite;
    private String reward;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getUser_header() {
        return user_header;
    }

    public void setUser_header(String user_header) {
        this.user_header = user_header;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getInvite() {
        return invite;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
