/*
 * Builds the text views for a flow layout of search tags from a single Attribute, whose aliasName
 * list holds the labels.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.tag.Attribute;
import com.ixvozo.aiwanzhu.box.common.tag.FlowLayout;
import com.ixvozo.aiwanzhu.box.common.tag.TagAdapter;

/**
 * 搜索标签
 */
public class SearchTagAdapter extends TagAdapter<Attribute> {

    /**
     * Obtained once from the context's layout inflater service in the constructor and reused for
     * every tag.
     */
    private LayoutInflater inflater;
    /**
     * Holds only the most recently built tag, because each getView call replaces it.
     */
    private TextView tv;

    public SearchTagAdapter(Attribute data, Context context) {
        super(data);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(FlowLayout parent, int position, Attribute attribute) {
        // attachToRoot is false, so the returned view is not attached here. The label is the
        // aliasName entry at this position.
        tv = (TextView) inflater.inflate(R.layout.tv_search_tag, parent, false);
        tv.setText(attribute.aliasName.get(position));
        return tv;
    }
}
