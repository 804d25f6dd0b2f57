/*
 * Shows a list of image strings, one per row, loading each into the img_shot ImageView through
 * GlideImageLoadUtils.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.common.utils.GlideImageLoadUtils;

import java.util.List;

public class TradeDetailImgAdapter extends BaseAdapter<String, BaseViewHolder> {

    public TradeDetailImgAdapter(Context context, int layoutId, List<String> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        ImageView imgShot = helper.findViewById(R.id.img_shot);
        // Passes 0 where TradeEditImgAdapter passes a drawable resource id, so no resource is
        // supplied here.
        GlideImageLoadUtils.showImageView(getContext(), 0, item, imgShot);
    }
}
