/*
 * Shows a paged list of games for the tag id passed in the arguments, ordered by sort, from
 * "Game/getGamesList", and opens GameDetailsActivity with the tapped game's id. onRefresh and
 * setSort restart at page 1 and onLoadMore raises page, all sharing the same page field. A page-1
 * reply replaces data and later pages are appended. Unlike the currency lists, a reply is not
 * checked against the request that produced it.
 */
package com.ixvozo.aiwanzhu.box.views.fragments;

import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.game.GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.bean.CollectionPageListBean;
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

public class GameCategoryFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    /**
     * 列表控件
     */
    @BindView(R.id.mrv_list)
    MXRecyclerView mrvList;

    /**
     * Backing list of the adapter, changed in place; the item click handler also reads it by
     * position.
     */
    private List<CollectionInfoBean> data = new ArrayList<>();
    private GameCategoryListAdapter adapter;

    /**
     * id is sent as tag; sort chooses page_order, where "new" gives "1" and anything else gives
     * "2".
     */
    private String id, sort;

    @Override
    protected void setContentView() {
        setContentView(R.layout.frag_game_category);
    }

    @Override
    protected void initUI() {
        EmptyDataView view = new EmptyDataView(getContext());
        view.setMsg("暂时没有数据哦~");
        view.setIcon(R.mipmap.img_no_data);
        adapter = new GameCategoryListAdapter(getContext(), R.layout.item_search_result, data);
        adapter.addEmptyView(view);
        mrvList.setAdapter(adapter);
        mrvList.setLoadingListener(this);
        mrvList.setLoadingMoreEnabled(true);
        mrvList.setPullRefreshEnabled(true);
    }

    @Override
    protected void initEvent() {
        adapter.setOnItemClickListener((position) -> {
            Bundle bundle = new Bundle();
            // The clicked position indexes data directly, so it must match the adapter's row
            // order.
            bundle.putString("gameId", data.get(position).getId());
            myStartActivity(GameDetailsActivity.class, bundle);
        });
    }

    private int page = 1;

    @Override
    protected void startFunction() {

    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // initData needs arguments holding "id" and "sort": without a bundle, getString throws,
        // and a null sort makes sort.equals throw in getListData.
        id = bundle.getString("id");
        sort = bundle.getString("sort");

        Log.e("GameCategoryFragment", "id="+id+", sort="+sort);
        getListData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getListData();
    }

    @Override
    public void onLoadMore() {
        page++;
        getListData();
    }

    /**
     * Only stores the values. initData later overwrites both fields from the arguments, so values
     * set before it runs do not last.
     */
    public void setData(String id, String sort) {
        this.id = id;
        this.sort = sort;
    }

    public void setSort(String sort) {
        // A null sort becomes "hot", which, like any value other than "new", is sent as page_order
        // "2".
        if (sort == null) {
            sort = "hot";
        }
        this.sort = sort;
        // Applying a new order restarts at page 1 so the reply replaces the current rows.
        onRefresh();
    }

    /**
     * 更新列表数据
     */
    private void getListData() {
        Map<String, String> params = new HashMap<>();
        params.put("tag", id);
        params.put("page_curr", page + "");
        // For example, sort "new" sends "1", and "hot" sends "2".
        params.put("page_order", sort.equals("new") ? "1" : "2");

        HttpUtils.getInstance().post(params, "Game/getGamesList", new AllCallback<CollectionPageListBean>(CollectionPageListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                mrvList.loadMoreComplete();
                mrvList.refreshComplete();
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(CollectionPageListBean response) {
                mrvList.loadMoreComplete();
                mrvList.refreshComplete();
                // A null reply only stops the spinners; page and data stay as they are.
                if (response == null) {
                    return;
                }
                // A non-200 code leaves data and page unchanged and shows no message.
                if (response.getCode() == 200) {
                    if (response.getData() != null) {
                        if (page == 1) {
                            data.clear();
                        }
                        int totalPage = response.getData().getPage_total();
                        // For example, with totalPage 2 a load-more to page 3 shows the
                        // no-more-data toast and keeps the current rows.
                        if (page > totalPage && page > 1) {
                            ToastMessage("没有更多数据");
                            return;
                        }
                        data.addAll(response.getData().getInfo());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
