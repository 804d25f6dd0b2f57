/*
 * Carries the keyword list and the game list for the hot-search view.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

/**
 * Hot searches (Game/getSearchHot): hot_keys are keyword tags, hot_list the hot games.
 */
public class GameSearchDataBean {

    private List<String> hot_keys;
    /**
     * Reuses GameDetailsRandInfoBean, so each hot game has an icon, name, id and int type; either
     * list is null until set.
     */
    private List<GameDetailsRandInfoBean> hot_list;

    public List<String> getHot_keys() {
        return hot_keys;
    }

    public void setHot_keys(List<String> hot_keys) {
        this.hot_keys = hot_keys;
    }

    public List<GameDetailsRandInfoBean> getHot_list() {
        return hot_list;
    }

    public void setHot_list(List<GameDetailsRandInfoBean> hot_list) {
        this.hot_list = hot_list;
    }
}
