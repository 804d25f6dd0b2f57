/*
 * Binds game category rows, loading each icon through GlideImageLoadUtils and showing each name.
 * initSpace is separate from binding and spaces the items evenly in the RecyclerView that hosts
 * them. Each call to initSpace adds a new decoration.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentCategoryBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.common.utils.GlideImageLoadUtils;
import com.ixvozo.aiwanzhu.box.common.utils.ToolsUtil;
import com.ixvozo.aiwanzhu.box.views.common.GameDecoration;
import com.yancy.gallerypick.utils.ScreenUtils;

import java.util.List;

public class GameCateAdapter extends BaseAdapter<GameFragmentCategoryBean, BaseViewHolder> {

    public GameCateAdapter(Context mContext, int layoutResId, List<GameFragmentCategoryBean> dataList) {
        super(mContext, layoutResId, dataList);
    }

    @Override
    protected void convert(BaseViewHolder holder, GameFragmentCategoryBean bean, int position) {
        ImageView img_cate = holder.findViewById(R.id.img_cate);
        TextView tv_name = holder.findViewById(R.id.tv_name);

        GlideImageLoadUtils.showImageViewAsBitmap(getContext(), 0, bean.getIcon(), img_cate);
        tv_name.setText(bean.getName());
    }

    public void initSpace(RecyclerView rv_cate) {
        //剩余宽度平均分为6个间距
        int paddingH = (ScreenUtils.getScreenWidth(getContext()) - ToolsUtil.dip2px(getContext(), 350)) / 6;
        // When the screen is no wider than 350 dp, the result is zero or negative and no
        // decoration is added.
        if (paddingH > 0) {
            rv_cate.addItemDecoration(new GameDecoration(paddingH));
        }
    }
}
