/*
 * Shows a game ranking, with the first three games in a header above a list of the rest. Each time
 * the fragment resumes, it posts to the ranking endpoint. A code 200 reply with at least three
 * games is split into listTop and listElse. setTopData then fills the header from listTop, and the
 * adapter is notified for listElse. Taps on a list row or on a header block open a native or an H5
 * details screen, chosen by the game's type. The fragment also implements IGameFragment by passing
 * fixed values to whatever listener was registered.
 */
package com.ixvozo.aiwanzhu.box.views.tabbar;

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

import okhttp3.Call;

public class GameFragmentRank extends BaseFragment implements IGameFragment {
    @BindView(R.id.rv_content)
    MXRecyclerView rvContent;
    private OnSwitchTopStyleListener switchTopStyleListener;
    /**
     * Header holding the top-three slots, built in setContentView and attached to rvContent in
     * initUI.
     */
    private View headView;
    private GameIconView imgTop1, imgTop2, imgTop3;
    private TextView tvTopName1, tvTopName2, tvTopName3;
    private NorProgressButton btnTop1, btnTop2, btnTop3;
    private LinearLayout llTop1,llTop2,llTop3;
    private RankAdapter adapter;
    /**
     * These two lists are cleared and refilled in place and never reassigned. listElse is the list
     * handed to the adapter at construction.
     */
    private List<CollectionInfoBean> listTop = new ArrayList<>();
    private List<CollectionInfoBean> listElse = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.frag_tabbar_game_rank);
        // Inflated with no parent, so the header is attached only later, through addHeaderView in
        // initUI.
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
        llTop1=headView.findViewById(R.id.ll_top1);
        llTop2=headView.findViewById(R.id.ll_top2);
        llTop3=headView.findViewById(R.id.ll_top3);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        // Uses headView from setContentView, so setContentView must run before initUI.
        adapter = new RankAdapter(getContext(), R.layout.item_rank_list, listElse);
        rvContent.setAdapter(adapter);
        rvContent.addHeaderView(headView);
        // Pull-to-refresh and load-more are both off, so the ranking reloads only through
        // onResume.
        rvContent.setPullRefreshEnabled(false);
        rvContent.setLoadingMoreEnabled(false);
    }

    @Override
    protected void initEvent() {
        // The position indexes listElse. Type 1 opens the native details screen, type 2 opens the
        // H5 screen, and any other type does nothing.
        adapter.setOnItemClickListener(position -> {
            int type =listElse.get(position).getType();
            Bundle bundle = new Bundle();
            bundle.putString("gameId", listElse.get(position).getId());
            if (type == 1) {
                myStartActivity(GameDetailsActivity.class,bundle);
            } else if (type == 2) {
                myStartActivity(H5GameDetailsActivity.class,bundle);
            }
        });
        llTop1.setOnClickListener(v -> {
            // Before the first successful load listTop is empty, so the guard makes the tap do
            // nothing. Slots 2 and 3 below check for sizes above 1 and 2 in the same way.
            if(listTop.size()<=0)return;
            int type =listTop.get(0).getType();
            Bundle bundle = new Bundle();
            bundle.putString("gameId", listTop.get(0).getId());
            if (type == 1) {
                myStartActivity(GameDetailsActivity.class,bundle);
            } else if (type == 2) {
                myStartActivity(H5GameDetailsActivity.class,bundle);
            }
        });
        llTop2.setOnClickListener(v -> {
            if(listTop.size()<=1)return;
            int type =listTop.get(1).getType();
            Bundle bundle = new Bundle();
            bundle.putString("gameId", listTop.get(1).getId());
            if (type == 1) {
                myStartActivity(GameDetailsActivity.class,bundle);
            } else if (type == 2) {
                myStartActivity(H5GameDetailsActivity.class,bundle);
            }
        });
        llTop3.setOnClickListener(v -> {
            if(listTop.size()<=2)return;
            int type =listTop.get(2).getType();
            Bundle bundle = new Bundle();
            bundle.putString("gameId", listTop.get(2).getId());
            if (type == 1) {
                myStartActivity(GameDetailsActivity.class,bundle);
            } else if (type == 2) {
                myStartActivity(H5GameDetailsActivity.class,bundle);
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches on every resume, so coming back from a details screen reloads the whole
        // ranking.
        getRankingListData();
    }

    @Override
    public void switchTopStyle() {
        // Sends the same 0 and 1.0f on every call. It needs setSwitchTopStyleListener to have run
        // first, because the listener is used without a null check.
        switchTopStyleListener.onSwitchTopStyle(0,1.0f);
    }

    @Override
    public void setSwitchTopStyleListener(OnSwitchTopStyleListener switchTopStyleListener) {
        this.switchTopStyleListener=switchTopStyleListener;
    }

    /***
     * 排行榜数据
     */
    private void getRankingListData() {
        HashMap< String, String> map = new HashMap<>();
        // Posts with an empty parameter map.
        HttpUtils.getInstance().post(map, "Game/getRankGamesList220614", new AllCallback<RankingListBean>(RankingListBean.class) {
            @Override
            public void onResponse( RankingListBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        // The header needs three entries; a shorter ranking leaves the page as
                        // it was. For example, with ten games, indices 0 to 2 go to the header
                        // and 3 to 9 (seven games) go to the list.
                        if (response.getData() != null && response.getData().size() >= 3) {
                            // Both lists are cleared before addAll, so repeated resumes replace
                            // the rows instead of appending duplicates.
                            listTop.clear();
                            listElse.clear();
                            listTop.addAll(response.getData().subList(0, 3));
                            listElse.addAll(response.getData().subList(3, response.getData().size()));
                            setTopData(listTop);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            // Failures are ignored, and the page keeps whatever it last showed.
            @Override
            public void onError(Call call, Exception e) {
            }
        });

    }
    /***
     * 排行榜前三名数据
     */
    private void setTopData(List<CollectionInfoBean> list) {
        // Skips the header update once the fragment has no activity. The caller guarantees list
        // has at least three entries.
        if(getActivity()==null)return;
        imgTop1.load(list.get(0).getIcon());
        // An empty name leaves the previous text in place rather than blanking it.
        if (!TextUtils.isEmpty(list.get(0).getName())) {
            tvTopName1.setText(list.get(0).getName());
        }
        imgTop2.load(list.get(1).getIcon());
        if (!TextUtils.isEmpty(list.get(1).getName())) {
            tvTopName2.setText(list.get(1).getName());
        }
        imgTop3.load(list.get(2).getIcon());
        if (!TextUtils.isEmpty(list.get(2).getName())) {
            tvTopName3.setText(list.get(2).getName());
        }
        // Each button gets its game bean plus three empty strings.
        btnTop1.setGameInfo(list.get(0),"","","");
        btnTop2.setGameInfo(list.get(1),"","","");
        btnTop3.setGameInfo(list.get(2),"","","");
    }

}
