/*
 * Lists every game tag as a tile. Each tag name is drawn over a coloured background image taken
 * from a fixed cycle by row position.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentTagIconBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;

import java.util.List;

/*
 *  全部游戏标签列表适配器
 */
public class GameTagsAllAdapter extends BaseAdapter<GameFragmentTagIconBean, BaseViewHolder> {

    /**
     * Eight backgrounds, with some colours repeated. They are walked in order and wrap round.
     */
    private int[] imgRes = {R.mipmap.icon_cate_blue,R.mipmap.icon_cate_red, R.mipmap.icon_cate_orange,
            R.mipmap.icon_cate_purple,R.mipmap.icon_cate_green,R.mipmap.icon_cate_blue, R.mipmap.icon_cate_purple,
            R.mipmap.icon_cate_red};

    public GameTagsAllAdapter(Context context, int layoutResId, List<GameFragmentTagIconBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GameFragmentTagIconBean bean, int position) {
        // Taking the position modulo the array length keeps the index in range. For example,
        // position 10 gives 10 % 8 = 2, which is the orange image.
        int resIndex = position % imgRes.length;
        ImageView imgBg = holder.findViewById(R.id.img_bg);
        TextView tvName = holder.findViewById(R.id.tv_name);
        imgBg.setImageResource(imgRes[resIndex]);
        tvName.setText(bean.getTag_name());
    }
}
