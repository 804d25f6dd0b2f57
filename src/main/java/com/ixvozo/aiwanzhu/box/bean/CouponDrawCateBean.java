/*
 * Pairs a group name with its list of coupon draws; the constructor sets both at once, and the
 * setters can replace either one later.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

/**
 * A titled group of coupon draws, built on the client.
 */
public class CouponDrawCateBean {

    private String name;
    private List<CouponDrawInfoBean> list;

    /**
     * Keeps the given list itself rather than a copy, so later changes to that list show through
     * getList.
     */
    public CouponDrawCateBean(String name, List<CouponDrawInfoBean> list) {
        this.name = name;
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CouponDrawInfoBean> getList() {
        return list;
    }

    public void setList(List<CouponDrawInfoBean> list) {
        this.list = list;
    }
}
