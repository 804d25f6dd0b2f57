/*
 * Holds one gift package: its id, its name, and the curr and total counts.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class GameDetailsPkgInfoBean {

    private String pkg_id;
    private String name;
    /**
     * curr and total are both strings; parse them before any arithmetic, for example "3" and "10"
     * become 3 and 10.
     */
    private String curr;
    private String total;

    public String getPkg_id() {
        return pkg_id;
    }

    public void setPkg_id(String pkg_id) {
        this.pkg_id = pkg_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurr() {
        return curr;
    }

    public void setCurr(String curr) {
        this.curr = curr;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
