/*
 * Feeds a marquee view with rebate entries. onCreateView inflates one item_game_rebate row, and
 * onBindView fills it from the inherited mDatas list at the given position. Binding loads the user
 * avatar as a circle and the game icon, builds a rich-text title, and makes the whole row open the
 * game's details page.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.game.GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentRebateBean;
import com.ixvozo.aiwanzhu.box.common.utils.GlideImageLoadUtils;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

import java.util.List;

public class GameRebateAdapter extends XMarqueeViewAdapter<GameFragmentRebateBean> {

    /**
     * Used for image loading and to start the details activity from the click handler.
     */
    private Context mContext;

    public GameRebateAdapter(List<GameFragmentRebateBean> list, Context mContext) {
        super(list);
        this.mContext = mContext;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_rebate, null);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindView(View parent, View view, int position) {
        GameFragmentRebateBean bean = mDatas.get(position);

        ImageView imgHead = view.findViewById(R.id.img_head);
        GameIconView imgAppIcon = view.findViewById(R.id.img_app_icon);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);

        GlideImageLoadUtils.showImageViewToCircle(mContext, 0, bean.getUser_header(), imgHead);

        // Null or empty user and game names become empty strings, so the concatenated title never
        // holds the text "null". For user A and game B the title reads A领取到【B】充值返利, with the
        // bracketed part in the font color.
        String name = TextUtils.isEmpty(bean.getUser_name()) ? "" : bean.getUser_name();
        String gameName = TextUtils.isEmpty(bean.getGame_name()) ? "" : bean.getGame_name();
        tvTitle.setText(Html.fromHtml(name + "领取到" + "<font color=#9C4965>【" + gameName + "】</font>" + "充值返利"));

        if (!TextUtils.isEmpty(bean.getContent())) {
            tvContent.setText(bean.getContent());
        }

        imgAppIcon.load(bean.getGame_icon());

        // The listener captures the bean bound at this position and sends its game id under the
        // "gameId" extra.
        view.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, GameDetailsActivity.class);
            intent.putExtra("gameId", bean.getGame_id());
            mContext.startActivity(intent);
        });
    }
}
