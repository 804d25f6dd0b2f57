/*
 * Wraps one Attribute for TagFlowLayout. getCount gives one tag per aliasName entry, or zero when
 * the data or the list is null, and getView builds each tag.
 */
package com.ixvozo.aiwanzhu.box.common.tag;

import android.view.View;

/**
 * TagFlowLayout 的适配器，标签个数为 aliasName 的数量
 */
public abstract class TagAdapter<T extends Attribute> {

    private T data;

    public TagAdapter(T data) {
        this.data = data;
    }

    public int getCount() {
        return data == null || data.aliasName == null ? 0 : data.aliasName.size();
    }

    public T getItem() {
        return data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
