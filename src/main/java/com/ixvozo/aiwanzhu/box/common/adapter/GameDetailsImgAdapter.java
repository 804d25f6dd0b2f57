/*
 * Binds a list of screenshot URLs, loading each one into the row's RectImageView through
 * GlideImageLoadUtils.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.common.utils.GlideImageLoadUtils;
import com.ixvozo.aiwanzhu.box.views.common.RectImageView;

import java.util.List;

public class GameDetailsImgAdapter extends BaseAdapter<String, BaseViewHolder> {

    public GameDetailsImgAdapter(Context mContext, int layoutResId, List<String> dataSet) {
        super(mContext, layoutResId, dataSet);
    }

    @Override
    protected void convert(BaseViewHolder helper, String imgUrl, int position) {
        RectImageView img_shot = helper.findViewById(R.id.img_shot);

        // The URL is passed on exactly as given. The adapter does no empty or null check of its
        // own before loading.
        GlideImageLoadUtils.showImageViewAsBitmap(getContext(), 0, imgUrl, img_shot);
    }
}
