/*
 * Supplies tag views to a FlowLayout from one Attribute, taking each tag's text from its aliasName
 * list.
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

public class GameTagAdapter extends TagAdapter<Attribute> {
    private LayoutInflater  inflater;
    /**
     * Backgrounds cycle through these three drawables by position % 3, so positions 0, 3 and 6
     * share the first one and position 4 takes the second.
     */
    private int[] shape = {R.drawable.shape_tag_tv_bg_red, R.drawable.shape_tag_tv_bg_yellow, R.drawable.shape_tag_tv_bg_orange};

    private TextView tv;

    public GameTagAdapter(Attribute attribute, Context context) {
        super(attribute);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(FlowLayout parent, int position, Attribute attribute) {
        int whichShape = position % 3;
        // Inflating against parent with attachToRoot false gives the view the parent's layout
        // params without attaching it.
        tv = (TextView) inflater.inflate(R.layout.tv_game_tag, parent, false);
        tv.setText(attribute.aliasName.get(position));
        tv.setBackgroundResource(shape[whichShape]);
        return tv;
    }

}
