/*
 * Shows the invite leaderboard. Each row has a rank, a circular avatar, a name, an invite value
 * and a reward with 元 added. Ranks 1 to 3 show a medal image and other ranks show as text; the
 * code swaps which of the two rank views is visible.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.InviteRankListItemBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.common.utils.GlideImageLoadUtils;

import java.util.List;

/*
 *  邀请排行中心
 */
public class InviteRankListAdapter extends BaseAdapter<InviteRankListItemBean, BaseViewHolder> {

    public InviteRankListAdapter(Context context, int layoutResId, List<InviteRankListItemBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, InviteRankListItemBean bean, int position) {
        ImageView imgRank = holder.findViewById(R.id.img_rank);
        TextView tvRank = holder.findViewById(R.id.tv_rank);
        ImageView imgHeader = holder.findViewById(R.id.img_header);
        TextView tvName = holder.findViewById(R.id.tv_name);
        TextView tvInvite = holder.findViewById(R.id.tv_invite);
        TextView tvReward = holder.findViewById(R.id.tv_reward);

        // The rank arrives as a string and must hold a plain integer for Integer.parseInt. An
        // empty rank skips this whole block and leaves both rank views as they were.
        if (!TextUtils.isEmpty(bean.getRank())) {
            int rank = Integer.parseInt(bean.getRank());
            if (rank == 1) {
                tvRank.setVisibility(View.GONE);
                imgRank.setVisibility(View.VISIBLE);
                imgRank.setImageResource(R.mipmap.icon_ranking_1);
            } else if (rank == 2) {
                tvRank.setVisibility(View.GONE);
                imgRank.setVisibility(View.VISIBLE);
                imgRank.setImageResource(R.mipmap.icon_ranking_2);
            } else if (rank == 3) {
                tvRank.setVisibility(View.GONE);
                imgRank.setVisibility(View.VISIBLE);
                imgRank.setImageResource(R.mipmap.icon_ranking_3);
            } else {
                imgRank.setVisibility(View.GONE);
                tvRank.setVisibility(View.VISIBLE);
                tvRank.setText(bean.getRank());
            }
        }

        // A header URL is loaded as a circle and the view is shown. No URL hides the avatar view.
        if (!TextUtils.isEmpty(bean.getUser_header())) {
            GlideImageLoadUtils.showImageViewToCircle(getContext(), 0, bean.getUser_header(), imgHeader);
            imgHeader.setVisibility(View.VISIBLE);
        } else {
            imgHeader.setVisibility(View.GONE);
        }

        tvName.setText(bean.getUser_name());
        tvInvite.setText(bean.getInvite());
        // The reward is joined as text, so "5" is shown as "5元".
        tvReward.setText(bean.getReward() + "元");
    }
}
