/*
 * Carries one entry of the user's own sell listings as plain fields with getters and setters and
 * no logic of its own. The snake_case field names carry through to the accessor names, such as
 * getApp_icon and getReal_amount.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class TradeMySellInfoBean {

    private String id;
    /**
     * The only numeric field here; an instance whose status is never set reads 0, so a missing
     * value cannot be told apart from a real 0.
     */
    private int status;
    private String remark;
    private String app_icon;
    private String app_name;
    private String server_name;
    private String suid;
    /**
     * Kept as text, so a caller that sums or compares amounts must parse it first and handle null.
     */
    private String real_amount;
    private String os_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getApp_icon() {
        return app_icon;
    }

    public void setApp_icon(String app_icon) {
        this.app_icon = app_icon;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getSuid() {
        return suid;
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }

    public String getReal_amount() {
        return real_amount;
    }

    public void setReal_amount(String real_amount) {
        this.real_amount = real_amount;
    }

    public String getOs_type() {
        return os_type;
    }

    public void setOs_type(String os_type) {
        this.os_type = os_type;
    }
}
