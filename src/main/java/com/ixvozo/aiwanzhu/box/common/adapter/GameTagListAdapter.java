/*
 * Renders tag sections. Each GameFragmentTagListBean row shows its tag name and a nested
 * three-column grid of that tag's games, backed by a new GameTagGridAdapter on every bind. Tapping
 * a game opens a details screen chosen by the game's type and passes its id under the key
 * "gameId". The "more" area and the row position go to addChildClickViewIds.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.game.GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.activities.game.H5GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentTagListBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.common.utils.ToolsUtil;
import com.ixvozo.aiwanzhu.box.views.common.MRecyclerView;

import java.util.List;

/*
 *  游戏标签列表适配器
 */
public class GameTagListAdapter extends BaseAdapter<GameFragmentTagListBean, BaseViewHolder> {

    public GameTagListAdapter(Context context, int layoutResId, List<GameFragmentTagListBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GameFragmentTagListBean bean, int position) {
        TextView tvTagName = holder.findViewById(R.id.tv_tag_name);
        LinearLayout llMore = holder.findViewById(R.id.ll_tag_more);
        MRecyclerView rvTagGames = holder.findViewById(R.id.rv_tag_games);
        tvTagName.setText(bean.getTag_name());

        // A new inner adapter is built on each bind, so the grid always shows the game list of the
        // bean now bound to this row.
        GameTagGridAdapter mAdapter = new GameTagGridAdapter(getContext(),R.layout.item_game_grid, bean.getList());
        mAdapter.setOnItemClickListener(gamePosition -> {
            // gamePosition indexes the same list handed to the inner adapter, so it picks the
            // tapped game.
            CollectionInfoBean info = bean.getList().get(gamePosition);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("gameId",info.getId());
            // Type 1 opens GameDetailsActivity and type 2 opens H5GameDetailsActivity. Any other
            // type builds the intent but starts nothing.
            if(info.getType()==1){
                intent.setClass(getContext(), GameDetailsActivity.class);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }else if(info.getType()==2){
                intent.setClass(getContext(), H5GameDetailsActivity.class);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        });

        // The cast needs the grid's parent to be a LinearLayout. The 15 dp side margins are turned
        // into pixels by ToolsUtil.dip2px and take effect through setLayoutParams below.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvTagGames.getLayoutParams();
        layoutParams.leftMargin = ToolsUtil.dip2px(getContext(), 15);
        layoutParams.rightMargin = ToolsUtil.dip2px(getContext(), 15);

        rvTagGames.setAdapter(mAdapter);
        rvTagGames.setBackgroundResource(R.drawable.shape_white_5);
        // Three columns, so seven games fill rows of 3, 3 and 1.
        rvTagGames.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvTagGames.setLayoutParams(layoutParams);

        // 监听点击
        addChildClickViewIds(position, llMore);
    }
}
