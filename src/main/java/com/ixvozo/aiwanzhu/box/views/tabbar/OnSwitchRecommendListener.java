/*
 * One-method callback taking a tab position; no range is enforced here.
 */
package com.ixvozo.aiwanzhu.box.views.tabbar;

/**
 * 切换首页顶部的模板标签（由 GameFragmentMain 实现）
 */
public interface OnSwitchRecommendListener {
    void onSwitchRecommend(int position);
}
