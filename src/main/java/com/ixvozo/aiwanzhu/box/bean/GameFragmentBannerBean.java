/*
 * Adapts an app id and icon to the banner library's SimpleBannerInfo, which asks each item for its
 * image through getXBannerUrl.
 */
package com.ixvozo.aiwanzhu.box.bean;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

public class GameFragmentBannerBean extends SimpleBannerInfo {

    private String appid;
    private String icon;

    public GameFragmentBannerBean(String appid, String icon) {
        this.appid = appid;
        this.icon = icon;
    }

    public String getAppid() {
        return appid;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returns the icon string, so the banner loads the icon as its image.
     */
    @Override
    public Object getXBannerUrl() {
        return icon;
    }
}
