package com.ixvozo.aiwanzhu.box.bean;

/**
 * Paging field shared by the *PageListDataBean classes.
 */
public class BasePageBean {

    private int page_total;

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }
}
