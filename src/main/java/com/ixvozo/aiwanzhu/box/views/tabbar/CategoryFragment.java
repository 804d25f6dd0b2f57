/*
 * Shows game categories in one list and the games of the selected category in a paged,
 * pull-to-refresh list, sorted by hot or newest. initData styles the sort buttons and requests the
 * categories. showCategory then marks one category and calls onRefresh, which loads page 1 for the
 * current cateTag and cateSort. Category taps, the sort buttons and switchTab each change that
 * shared state and then refresh. The request callback reads page to decide between replacing and
 * appending gameList.
 */
package com.ixvozo.aiwanzhu.box.views.tabbar;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.game.GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.bean.CollectionPageListBean;
import com.ixvozo.aiwanzhu.box.bean.GameCategoryInfoBean;
import com.ixvozo.aiwanzhu.box.bean.GameCategoryListBean;
import com.ixvozo.aiwanzhu.box.common.adapter.GameCategoryAdapter;
import com.ixvozo.aiwanzhu.box.common.adapter.GameCategoryListAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseFragment;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.views.common.EmptyDataView;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CategoryFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.tv_newest_btn)
    TextView tvNewest;
    @BindView(R.id.tv_hot_btn)
    TextView tvHot;
    @BindView(R.id.mrv_list)
    MXRecyclerView mrvList;

    private GameCategoryAdapter cateAdapter;
    private GameCategoryListAdapter gameAdapter;

    private List<GameCategoryInfoBean> cateList = new ArrayList<>();
    private List<CollectionInfoBean> gameList = new ArrayList<>();

    /**
     * Either "hot" or "new"; getListData sends page_order "1" for "new" and "2" for anything else.
     */
    private String cateSort = "hot";
    /**
     * "0" means no category has been chosen; showCategory then selects the first category and
     * stores its id here.
     */
    private String cateTag = "0";
    /**
     * Index in cateList of the item marked selected; the tap handler unmarks it before marking the
     * new one.
     */
    private int catePosition = 0;

    private int page = 1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.frag_tabbar_category);
    }

    @Override
    protected void initUI() {
        cateAdapter = new GameCategoryAdapter(getActivity(), R.layout.item_game_category, cateList);
        rvCategory.setAdapter(cateAdapter);
        rvCategory.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        EmptyDataView emptyDataView = new EmptyDataView(getContext());
        emptyDataView.setMsg("暂时没有数据哦~");
        emptyDataView.setIcon(R.mipmap.img_no_data);
        gameAdapter = new GameCategoryListAdapter(getContext(), R.layout.item_search_result, gameList);
        gameAdapter.addEmptyView(emptyDataView);
        mrvList.setAdapter(gameAdapter);
        mrvList.setLoadingListener(this);
        mrvList.setLoadingMoreEnabled(true);
        mrvList.setPullRefreshEnabled(true);
    }

    @Override
    protected void initEvent() {
        // Tapping the current category does nothing. Tapping another unmarks the old item first,
        // so only one stays highlighted. For example, moving from 0 to 2 sets item 0 false and
        // item 2 true, and cateTag becomes item 2's id.
        cateAdapter.setOnItemClickListener(position -> {
            if (catePosition != position) {
                cateList.get(catePosition).setSelected(false);
                catePosition = position;
                cateTag = cateList.get(catePosition).getId();
                cateList.get(catePosition).setSelected(true);
                cateAdapter.notifyDataSetChanged();
                onRefresh();
            }
        });

        gameAdapter.setOnItemClickListener(position -> {
            Bundle mBundle = new Bundle();
            mBundle.putString("gameId", gameList.get(position).getId());
            myStartActivity(GameDetailsActivity.class, mBundle);
        });
    }

    @Override
    protected void initData() {
        switchSort();
        getGameCategoryData();
    }

    @Override
    protected void startFunction() {

    }

    @Override
    public void onRefresh() {
        page = 1;
        // Scrolling to the top makes a new category or sort start at its first game.
        mrvList.scrollToPosition(0);
        getListData();
    }

    @Override
    public void onLoadMore() {
        page++;
        getListData();
    }

    @OnClick({R.id.tv_newest_btn, R.id.tv_hot_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_hot_btn) {
            if (!cateSort.equals("hot")) {
                cateSort = "hot";
                switchSort();
                onRefresh();
            }
        } else if (view.getId() == R.id.tv_newest_btn) {
            if (!cateSort.equals("new")) {
                cateSort = "new";
                switchSort();
                onRefresh();
            }
        }
    }

    /**
    * @desc    外部调用切换tab
    */
    public void switchTab(String sort, String tag) {
        // When mContext is null, only the two fields are stored; switchSort and showCategory apply
        // them when they next run.
        this.cateSort = sort;
        this.cateTag = tag;
        if (mContext != null) {
            switchSort();
            // If no category id matches the tag, every item is unmarked and catePosition keeps its
            // old value.
            for (int i = 0; i < cateList.size(); i++) {
                GameCategoryInfoBean model = cateList.get(i);
                if (model.getId().equals(cateTag)) {
                    model.setSelected(true);
                    catePosition = i;
                } else {
                    model.setSelected(false);
                }
            }
            cateAdapter.notifyDataSetChanged();
            onRefresh();
        }
    }

    private void switchSort() {
        // Any value other than "hot" gets the newest-first styling.
        if (cateSort.equals("hot")) {
            tvHot.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gradient_orange_yellow_left));
            tvHot.setTextColor(mContext.getResources().getColor(R.color.white));
            tvNewest.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_pink_right));
            tvNewest.setTextColor(mContext.getResources().getColor(R.color.text_red));
        } else {
            tvHot.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_pink_left));
            tvHot.setTextColor(mContext.getResources().getColor(R.color.text_red));
            tvNewest.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gradient_orange_yellow_right));
            tvNewest.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    private void showCategory(List<GameCategoryInfoBean> categories) {
        cateList.clear();
        cateList.addAll(categories);
        // A tag set through switchTab is matched by id; if nothing matches, no item is marked and
        // catePosition is left unchanged.
        if (!cateTag.equals("0")) {
            for (int i = 0; i < cateList.size(); i++) {
                GameCategoryInfoBean model = cateList.get(i);
                if (model.getId().equals(cateTag)) {
                    model.setSelected(true);
                    catePosition = i;
                } else {
                    model.setSelected(false);
                }
            }
        } else {
            // cateList is non-empty here because the only caller passes a list only when its size
            // is above 0.
            cateList.get(0).setSelected(true);
            catePosition = 0;
            cateTag = cateList.get(0).getId();
        }
        cateAdapter.notifyDataSetChanged();
        // The first game request waits until the categories are known, so cateTag already holds a
        // real category id.
        onRefresh();
    }

    /**
    * @desc    获取游戏类型数据
    */
    private void getGameCategoryData() {
        HttpUtils.getInstance().post(null, "Game/getGamesTagList", new AllCallback<GameCategoryListBean>(GameCategoryListBean.class) {
            @Override
            public void onResponse(GameCategoryListBean bean) {
                if (bean != null && 200 == bean.getCode()
                        && bean.getData() != null) {
                    // An empty category list leaves both lists empty and requests no games.
                    if (null != bean.getData() && bean.getData().size() > 0) {
                        showCategory(bean.getData());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    private void getListData() {
        Map<String, String> param = new HashMap<>();
        param.put("tag", cateTag);
        param.put("page_curr", page + "");
        param.put("page_order", cateSort.equals("new") ? "1" : "2");
        HttpUtils.getInstance().post(param, "Game/getGamesList", new AllCallback<CollectionPageListBean>(CollectionPageListBean.class) {
            @Override
            public void onResponse(CollectionPageListBean bean) {
                mrvList.loadMoreComplete();
                mrvList.refreshComplete();
                if (bean != null && 200 == bean.getCode()) {
                    if (null != bean.getData()) {
                        // Page 1 replaces the games and later pages append to them.
                        if (page == 1) {
                            gameList.clear();
                        }
                        // Past the last page, a load-more shows a toast and returns without
                        // redrawing. Page 1 never returns here: with page_total 0, page 1 falls
                        // through and appends whatever info holds.
                        if (page > bean.getData().getPage_total() && page > 1) {
                            ToastMessage("没有更多数据");
                            return;
                        }
                        gameList.addAll(bean.getData().getInfo());
                        gameAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                mrvList.loadMoreComplete();
                mrvList.refreshComplete();
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1) {
                    page--;
                }
            }
        });
    }


}
