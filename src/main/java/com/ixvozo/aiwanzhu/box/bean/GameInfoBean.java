package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class GameInfoBean {

    private List<String> permission;
    private String privacy_url;

    public List<String> getPermission() {
        return permission;
    }

    public void setPermission(List<String> permission) {
        this.permission = permission;
    }

    public String getPrivacy_url() {
        return privacy_url;
    }

    public void setPrivacy_url(String privacy_url) {
        this.privacy_url = privacy_url;
    }
}
