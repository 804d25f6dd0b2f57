/*
 * Carries the newest app version's number, APK download URL, update log and size, all as strings
 * with plain accessors. Nothing here compares versions or parses the size. Every field stays null
 * until its setter runs.
 */
package com.ixvozo.aiwanzhu.box.bean;

/**
 * The newest version of the box (SettingActivity's update check).
 */
public class AppVersionDataBean {

    private String new_version;
    private String apk_file_url;
    private String update_log;
    private String target_size;

    public String getNew_version() {
        return new_version;
    }

    public void setNew_version(String new_version) {
        this.new_version = new_version;
    }

    public String getApk_file_url() {
        return apk_file_url;
    }

    public void setApk_file_url(String apk_file_url) {
        this.apk_file_url = apk_file_url;
    }

    public String getUpdate_log() {
        return update_log;
    }

    public void setUpdate_log(String update_log) {
        this.update_log = update_log;
    }

    public String getTarget_size() {
        return target_size;
    }

    public void setTarget_size(String target_size) {
        this.target_size = target_size;
    }
}
