/*
 * A FlowLayout whose children come from a TagAdapter.
 */
package com.ixvozo.aiwanzhu.box.common.tag;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 标签流式布局：setAdapter 后按适配器重新生成全部标签
 */
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter adapter) {
        // Clearing first makes each call replace the earlier tags rather than add to them. The
        // adapter must not be null.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // getView receives the whole Attribute and the index, not a single label.
            addView(adapter.getView(this, i, adapter.getItem()));
        }
    }
}
