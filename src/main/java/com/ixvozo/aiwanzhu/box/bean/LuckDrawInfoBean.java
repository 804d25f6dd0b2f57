/*
 * Plain holder for one lucky-draw entry: time, desc, status and validity as strings, each read and
 * written through a matching accessor with no conversion. Unset fields stay null, so compare
 * status from a constant.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class LuckDrawInfoBean {

    private String time;
    private String desc;
    private String status;
    private String validity;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}
