/*
 * Holds two CollectionInfoBean lists, new_head and new_list, which share one element type and so
 * can be rendered with the same item view.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class GameFragmentFreshDataBean {

    /**
     * null until set, so callers should guard before iterating.
     */
    private List<CollectionInfoBean> new_head;
    private List<CollectionInfoBean> new_list;

    public List<CollectionInfoBean> getNew_head() {
        return new_head;
    }

    public void setNew_head(List<CollectionInfoBean> new_head) {
        this.new_head = new_head;
    }

    public List<CollectionInfoBean> getNew_list() {
        return new_list;
    }

    public void setNew_list(List<CollectionInfoBean> new_list) {
        this.new_list = new_list;
    }
}
