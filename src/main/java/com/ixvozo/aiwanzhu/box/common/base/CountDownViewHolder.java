/*
 * Adds a public TxtTimeCountUtil field to BaseViewHolder; it is null until an adapter assigns one.
 */
package com.ixvozo.aiwanzhu.box.common.base;

import android.view.View;

import com.ixvozo.aiwanzhu.box.common.utils.TxtTimeCountUtil;

/**
 * 带倒计时的 ViewHolder，复用时先取消上一行留下的 timer
 */
public class CountDownViewHolder extends BaseViewHolder {

    public TxtTimeCountUtil timer;

    public CountDownViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
    }
}
