/*
 * Shows a game ranking for the rank type given in the fragment arguments. The first three games
 * fill a header with icon, name and action button, and the rest go into a plain list below it.
 * Data is fetched on every onResume, and one response callback rebuilds both lists and the header
 * together. listTop and listElse are shared between that callback and the click handlers, which
 * read them at tap time. Refresh and load-more are turned off, so the whole ranking comes from a
 * single request.
 */
package com.ixvozo.aiwanzhu.box.views.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.game.GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.activities.game.H5GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.bean.RankingListBean;
import com.ixvozo.aiwanzhu.box.common.adapter.RankAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseFragment;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;
import com.ixvozo.aiwanzhu.box.views.common.NorProgressButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 功能：排行榜
 */


public class RankingListFragment extends BaseFragment {

    @BindView(R.id.rv_content)
    MXRecyclerView rvContent;

    /**
     * Adapter for the rows after the top three; it is built on listElse.
     */
    private RankAdapter adapter;
    /**
     * Holds at most three games in rank order, one for each header slot.
     */
    private List<CollectionInfoBean> listTop = new ArrayList<>();
    private List<CollectionInfoBean> listElse = new ArrayList<>();
    /**
     * Inflated here without a parent and added as a list header in initUI, so it scrolls together
     * with the rows.
     */
    private View headView;
    private GameIconView imgTop1, imgTop2, imgTop3;
    private TextView tvTopName1, tvTopName2, tvTopName3;
    private NorProgressButton btnTop1, btnTop2, btnTop3;

    private LinearLayout llTop1, llTop2, llTop3;

    /**
     * Rank type read from the arguments' "type" key and sent as rank_type.
     */
    private String type;


    @Override
    protected void setContentView() {
        setContentView(R.layout.frag_refresh_list);
        // The header views are looked up once here and reused on every reload; setTopData only
        // updates their content.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_tab_rank_head, null);
        imgTop1 = headView.findViewById(R.id.img_game_rank_1);
        imgTop2 = headView.findViewById(R.id.img_game_rank_2);
        imgTop3 = headView.findViewById(R.id.img_game_rank_3);

        tvTopName1 = headView.findViewById(R.id.tv_name_1);
        btnTop1 = headView.findViewById(R.id.tv_btn_1);
        tvTopName2 = headView.findViewById(R.id.tv_name_2);
        btnTop2 = headView.findViewById(R.id.tv_btn_2);
        tvTopName3 = headView.findViewById(R.id.tv_name_3);
        btnTop3 = headView.findViewById(R.id.tv_btn_3);


        llTop1 = headView.findViewById(R.id.ll_top1);
        llTop2 = headView.findViewById(R.id.ll_top2);
        llTop3 = headView.findViewById(R.id.ll_top3);
    }

    @Override
    protected void initUI() {
        adapter = new RankAdapter(getContext(), R.layout.item_rank_list, listElse);
        rvContent.setAdapter(adapter);
        // The header sits above the adapter rows, so the listElse rows follow the top three.
        rvContent.addHeaderView(headView);
        rvContent.setPullRefreshEnabled(false);
        rvContent.setLoadingMoreEnabled(false);
    }

    @Override
    protected void initData() {
        // Only reads the type; the first fetch happens in onResume. Without an arguments bundle
        // this call throws a NullPointerException.
        type = getArguments().getString("type");
    }


    @Override
    protected void initEvent() {
        adapter.setOnItemClickListener(pos -> {
            // Type 1 opens the native game detail screen and type 2 the H5 one; any other type
            // does nothing.
            int gameType = listElse.get(pos).getType();
            Bundle bundle = new Bundle();
            bundle.putString("gameId", listElse.get(pos).getId());
            if (gameType == 1) {
                myStartActivity(GameDetailsActivity.class, bundle);
            } else if (gameType == 2) {
                myStartActivity(H5GameDetailsActivity.class, bundle);
            }
        });

        llTop1.setOnClickListener(view -> {
            // Each header slot checks that listTop reaches its index; with two top games, tapping
            // the third slot returns here.
            if (listTop.size() <= 0) {
                return;
            }
            // Routes the same way as the list rows, using the first game in listTop.
            int gameType = listTop.get(0).getType();
            Bundle bundle = new Bundle();
            bundle.putString("gameId", listTop.get(0).getId());
            if (gameType == 1) {
                myStartActivity(GameDetailsActivity.class, bundle);
            } else if (gameType == 2) {
                myStartActivity(H5GameDetailsActivity.class, bundle);
            }
        });

        llTop2.setOnClickListener(view -> {
            if (listTop.size() <= 1) {
                return;
            }
            int gameType = listTop.get(1).getType();
            Bundle bundle = new Bundle();
            bundle.putString("gameId", listTop.get(1).getId());
            if (gameType == 1) {
                myStartActivity(GameDetailsActivity.class, bundle);
            } else if (gameType == 2) {
                myStartActivity(H5GameDetailsActivity.class, bundle);
            }
        });

        llTop3.setOnClickListener(view -> {
            if (listTop.size() <= 2) {
                return;
            }
            int gameType = listTop.get(2).getType();
            Bundle bundle = new Bundle();
            bundle.putString("gameId", listTop.get(2).getId());
            if (gameType == 1) {
                myStartActivity(GameDetailsActivity.class, bundle);
            } else if (gameType == 2) {
                myStartActivity(H5GameDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches every time the fragment resumes, for example when coming back from a detail
        // screen, so the ranking stays current.
        getRankingListData();
    }

    /**
     * 获取排行榜列表数据
     */
    private void getRankingListData() {
        Map<String, String> map = new HashMap<>();
        map.put("rank_type", type);
        // Posts rank_type to Game/getRankGamesList; the reply is one whole list with no paging.
        HttpUtils.getInstance().post(map, "Game/getRankGamesList", new AllCallback<RankingListBean>(RankingListBean.class) {
            @Override
            public void onResponse(RankingListBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            // Both lists are emptied before the split, so repeated onResume loads
                            // do not stack up rows.
                            listTop.clear();
                            listElse.clear();
                            // Up to three entries fill the header and the rest are rows. For
                            // example, 10 entries give 3 header slots and 7 list rows; 2 entries
                            // give 2 header slots and no rows.
                            int top = Math.min(3, response.getData().size());
                            listTop.addAll(response.getData().subList(0, top));
                            listElse.addAll(response.getData().subList(top, response.getData().size()));
                            // The header is updated before the adapter is told about the new rows.
                            setTopData(listTop);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            // On failure the previous ranking and header stay as they were.
            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * 置顶前三数据显示
     */
    private void setTopData(List<CollectionInfoBean> list) {
        // The callback can arrive after the fragment is detached; in that case the header is left
        // untouched.
        if (getActivity() == null) {
            return;
        }
        // A slot without a game is hidden.
        llTop1.setVisibility(list.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        llTop2.setVisibility(list.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        llTop3.setVisibility(list.size() > 2 ? View.VISIBLE : View.INVISIBLE);
        if (list.size() > 0) {
            imgTop1.load(list.get(0).getIcon());
            // An empty name leaves whatever text the slot showed before.
            if (!TextUtils.isEmpty(list.get(0).getName())) {
                tvTopName1.setText(list.get(0).getName());
            }
            // Binds this game to the slot's action button.
            btnTop1.setGameInfo(list.get(0), "", "", "");
        }
        if (list.size() > 1) {
            imgTop2.load(list.get(1).getIcon());
            if (!TextUtils.isEmpty(list.get(1).getName())) {
                tvTopName2.setText(list.get(1).getName());
            }
            btnTop2.setGameInfo(list.get(1), "", "", "");
        }
        if (list.size() > 2) {
            imgTop3.load(list.get(2).getIcon());
            if (!TextUtils.isEmpty(list.get(2).getName())) {
                tvTopName3.setText(list.get(2).getName());
            }
            btnTop3.setGameInfo(list.get(2), "", "", "");
        }
    }

    @Override
    protected void startFunction() {

    }

}
