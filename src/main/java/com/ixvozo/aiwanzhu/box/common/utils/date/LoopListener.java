/*
 * Callback that LoopView makes with the selected index after a fling settles.
 */
package com.ixvozo.aiwanzhu.box.common.utils.date;

/**
 * LoopView 滚动停止后选中项回调
 */
public interface LoopListener {
    void onItemSelect(int item);
}
