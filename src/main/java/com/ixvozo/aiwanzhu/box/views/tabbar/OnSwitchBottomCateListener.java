/*
 * One-method callback that receives a tab key and a category id.
 */
package com.ixvozo.aiwanzhu.box.views.tabbar;

/**
 * 切换到底部"分类"标签并打开指定分类（由 MainActivity 实现）
 */
public interface OnSwitchBottomCateListener {
    void onSwitchBottomCategory(String tab, String catId);
}
