/*
 * Pairs a descriptive text with a ranking list of InviteRankListItemBean entries.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class InviteRankListDataBean {

    private String desc;
    /**
     * Is null until set, and the getter returns the stored list itself.
     */
    private List<InviteRankListItemBean> rank_list;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<InviteRankListItemBean> getRank_list() {
        return rank_list;
    }

    public void setRank_list(List<InviteRankListItemBean> rank_list) {
        this.rank_list = rank_list;
    }
}
