/*
 * A row of the message list: id, title and seo_desc as strings, plus op_type as an int.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class MessageListDataBean {

    private String id;
    private String title;
    private String seo_desc;
    /**
     * op_type is a primitive int, so it reads 0 when never set rather than null; a missing value
     * cannot be told apart from a real 0.
     */
    private int op_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSeo_desc() {
        return seo_desc;
    }

    public void setSeo_desc(String seo_desc) {
        this.seo_desc = seo_desc;
    }

    public int getOp_type() {
        return op_type;
    }

    public void setOp_type(int op_type) {
        this.op_type = op_type;
    }
}
