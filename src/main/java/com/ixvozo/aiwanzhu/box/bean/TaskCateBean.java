/*
 * A group of tasks: a title, content text and the list of TaskBean under them.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class TaskCateBean {

    private String title;
    private String content;
    /**
     * list is returned by reference and stays null until set, so iterate only after a null check.
     */
    private List<TaskBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<TaskBean> getList() {
        return list;
    }

    public void setList(List<TaskBean> list) {
        this.list = list;
    }
}
