package com.ixvozo.aiwanzhu.box.bean;

/**
 * The page sits one level deeper here, under list.
 */
public class RecoveryLogPageListDataBean {

    private RecoveryLogPageListPageBean list;

    public RecoveryLogPageListPageBean getList() {
        return list;
    }

    public void setList(RecoveryLogPageListPageBean list) {
        this.list = list;
    }
}
