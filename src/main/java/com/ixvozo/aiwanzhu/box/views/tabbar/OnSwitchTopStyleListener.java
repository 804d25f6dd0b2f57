package com.ixvozo.aiwanzhu.box.views.tabbar;

/**
 * 首页子页面滚动时切换顶部栏样式：0 透明白图标，1 白底深色图标，2 黄底白图标（progress 为透明度 0~1）
 */
public interface OnSwitchTopStyleListener {
    void onSwitchTopStyle(int styleType, float progress);
}
