package com.ixvozo.aiwanzhu.box.bean;

/**
 * Payload of Personal/destroyInfo (SettingActivity): the account-closing notice.
 */
public class DestroyInfoDataBean {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
