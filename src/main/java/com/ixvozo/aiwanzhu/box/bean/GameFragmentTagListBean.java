/*
 * Describes a tag section, with its id, name, logo, tip and display strings, and holds its games
 * both as a flat list and as triples. autoGroup builds the triples from the list, so call it after
 * setList and before reading getGroup.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.ArrayList;
import java.util.List;

public class GameFragmentTagListBean {

    private String id;
    private String tag_name;
    private String tag_logo;
    private String tag_tip;
    private String show_index;
    private String show_order;
    private String show_style;
    private List<CollectionInfoBean> list;
    /**
     * Stays null until autoGroup or setGroup runs, and each autoGroup call replaces it.
     */
    private List<List<CollectionInfoBean>> group;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getTag_logo() {
        return tag_logo;
    }

    public void setTag_logo(String tag_logo) {
        this.tag_logo = tag_logo;
    }

    public String getTag_tip() {
        return tag_tip;
    }

    public void setTag_tip(String tag_tip) {
        this.tag_tip = tag_tip;
    }

    public String getShow_index() {
        return show_index;
    }

    public void setShow_index(String show_index) {
        this.show_index = show_index;
    }

    public String getShow_order() {
        return show_order;
    }

    public void setShow_order(String show_order) {
        this.show_order = show_order;
    }

    public String getShow_style() {
        return show_style;
    }

    public void setShow_style(String show_style) {
        this.show_style = show_style;
    }

    public List<CollectionInfoBean> getList() {
        return list;
    }

    public void setList(List<CollectionInfoBean> list) {
        this.list = list;
    }

    public List<List<CollectionInfoBean>> getGroup() {
        return group;
    }

    public void setGroup(List<List<CollectionInfoBean>> group) {
        this.group = group;
    }

    // Splits the list into groups of three, skipping a leading video item
    public void autoGroup() {
        // A new list is made on each call, so earlier groups are dropped and not added to.
        group = new ArrayList<>();
        // Integer division drops the remainder; with 8 items, 8 / 3 = 2 groups cover items 0 to 5,
        // and items 6 and 7 are left out of every group.
        int groupCount = list.size() / 3;
        List<CollectionInfoBean> newList;
        // list must be non-null, and a non-empty list needs a non-null show_type on its first
        // item, or this line throws; an empty list skips the check and yields no groups.
        if (!list.isEmpty() && list.get(0).getShow_type().equals("video")) {
            groupCount = (list.size() - 1) / 3;
            // With a leading video item and 8 items, (8 - 1) / 3 = 2, so subList(1, 7) takes items
            // 1 to 6 and leaves item 7 out.
            newList = list.subList(1, 1 + groupCount * 3);
        } else {
            // subList is a view over list, but each triple below is copied into its own ArrayList,
            // so the groups do not depend on that view.
            newList = list.subList(0, groupCount * 3);
        }
        // newList.size() is always a multiple of three, so reading i + 1 and i + 2 stays in range.
        for (int i = 0; i < newList.size(); ) {
            List<CollectionInfoBean> itemBeans = new ArrayList<>();
            itemBeans.add(newList.get(i));
            itemBeans.add(newList.get(i + 1));
            itemBeans.add(newList.get(i + 2));
            group.add(itemBeans);
            i += 3;
        }
    }

}
