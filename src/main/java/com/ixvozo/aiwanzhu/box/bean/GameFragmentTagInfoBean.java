/*
 * Plain data holder pairing one GameFragmentTagImageBean with a list of CollectionInfoBean
 * entries; the getters return whatever references were set, and both stay null until set.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class GameFragmentTagInfoBean {
    private GameFragmentTagImageBean img;
    private List<CollectionInfoBean> list;

    public GameFragmentTagImageBean getImg() {
        return img;
    }

    public void setImg(GameFragmentTagImageBean img) {
        this.img = img;
    }

    public List<CollectionInfoBean> getList() {
        return list;
    }

    public void setList(List<CollectionInfoBean> list) {
        this.list = list;
    }
}
