/*
 * Keeps the row view and the view type it was created for, and offers a typed findViewById on the
 * row.
 */
package com.ixvozo.aiwanzhu.box.common.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * BaseAdapter 的 ViewHolder，记录创建时的 viewType
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private int viewType;

    public BaseViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public View getItemView() {
        return itemView;
    }

    public <T extends View> T findViewById(int id) {
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // result is assigned.
        return (T) itemView.findViewById(id);
    }
}
