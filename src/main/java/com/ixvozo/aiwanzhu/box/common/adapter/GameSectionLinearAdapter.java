/*
 * Shows one horizontal page of a section per item. Each item is a list of games, which convert
 * puts into its own vertical RecyclerView through a new GameSectionLinearItemAdapter. A click on
 * any row opens GameDetailsActivity for that game's id, and the last page is stretched to full
 * screen width.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.game.GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.common.utils.ToolsUtil;

import java.util.List;

public class GameSectionLinearAdapter extends BaseAdapter<List<CollectionInfoBean>, BaseViewHolder> {

    public GameSectionLinearAdapter(Context mContext, int layoutId, List<List<CollectionInfoBean>> mData) {
        super(mContext, layoutId, mData);
    }


    @Override
    protected void convert(BaseViewHolder holder, List<CollectionInfoBean> bean, int position) {
        RecyclerView rvGameLinear = holder.findViewById(R.id.rv_game_linear);

        // Only the final page is widened, to the value at index 0 of ToolsUtil.getScreenDisplay;
        // earlier pages keep the width from the layout.
        if (position == getItemCount() - 1) {
            ViewGroup.LayoutParams params = rvGameLinear.getLayoutParams();
            params.width = ToolsUtil.getScreenDisplay(getContext())[0];
            rvGameLinear.setLayoutParams(params);
        }

        // A new inner adapter is built on every bind, so the page always shows exactly the list
        // passed as bean.
        GameSectionLinearItemAdapter gameAdapter = new GameSectionLinearItemAdapter(getContext(), R.layout.item_game_section_linear_cell, bean);
        gameAdapter.setOnItemClickListener(gamePosition -> {
            Bundle bundle = new Bundle();
            // gamePosition indexes the same list the inner adapter was built from, so it maps
            // straight back to the tapped game's id.
            bundle.putString("gameId", bean.get(gamePosition).getId());
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(getContext(), GameDetailsActivity.class);
            getContext().startActivity(intent);
        });
        rvGameLinear.setAdapter(gameAdapter);
        // Rows stack vertically inside a page, while the outer list lays the pages out
        // horizontally.
        rvGameLinear.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The first row gets no top gap and every later row gets 2dip, so space appears only
        // between rows. A page view bound again keeps the one it already has.
        if (rvGameLinear.getItemDecorationCount() == 0) {
            rvGameLinear.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.top = parent.getChildLayoutPosition(view) == 0 ? 0 : ToolsUtil.dip2px(view.getContext(), 2);
                }
            });
        }
    }
}
