/*
 * Shows a pull-to-refresh, load-more list of reduction games. Every load posts the current page
 * and sort key to Game/getReductionGameList, and the response replaces the list on page 1 or
 * appends to it on later pages. page is the only paging state: refresh resets it to 1, load-more
 * increments it before the request, and a failed request steps it back. Tapping an item opens the
 * native or H5 detail screen depending on its type.
 */
package com.ixvozo.aiwanzhu.box.activities.game;

import android.os.Bundle;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.ReductionCouponInfoBean;
import com.ixvozo.aiwanzhu.box.bean.ReductionCouponPageListBean;
import com.ixvozo.aiwanzhu.box.common.adapter.ReductionAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.views.common.EmptyDataView;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 满减专区
 * Paged list of the games that offer full-reduction coupons, in the order given by the "sort" extra.
 */
public class ReductionRegionActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.rv_content)
    MXRecyclerView rvContent;

    private List<ReductionCouponInfoBean> list = new ArrayList<>();
    private ReductionAdapter adapter;
    /**
     * 1-based page number sent as page_curr; it is never lowered below 1.
     */
    private int page = 1;

    /**
     * Sort key from the "sort" extra ("hot" from the recommend page), sent with every request.
     */
    private String sort = "hot";

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_reduction_region);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("满减专区");

        rvContent.setPullRefreshEnabled(true);
        rvContent.setLoadingMoreEnabled(true);
        // This activity receives onRefresh and onLoadMore from the list.
        rvContent.setLoadingListener(this);

        adapter = new ReductionAdapter(this, R.layout.item_reduction, list);
        EmptyDataView view = new EmptyDataView(getActivity());
        view.setMsg("暂时没有数据哦~");
        view.setIcon(R.mipmap.img_no_data);
        adapter.addEmptyView(view);
        rvContent.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("sort") != null) {
            sort = getIntent().getExtras().getString("sort");
        }
        // The first page is requested here, which needs rvContent and adapter from initUI to be in
        // place already.
        getReductionListData();
    }

    @Override
    protected void initEvent() {
        adapter.setOnItemClickListener(position -> {
            int type = list.get(position).getType();
            Bundle bundle = new Bundle();
            bundle.putString("gameId", list.get(position).getId());
            // Type 1 opens the native detail screen and type 2 the H5 one; any other type does
            // nothing.
            if (type == 1) {
                myStartActivity(GameDetailsActivity.class, bundle);
            } else if (type == 2) {
                myStartActivity(H5GameDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    @Override
    public void onRefresh() {
        page = 1;
        getReductionListData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so the callback reads the page it asked for.
        page++;
        getReductionListData();
    }

    /**
     * 获取满减游戏列表
     */
    private void getReductionListData() {
        Map<String, String> params = new HashMap<>();
        params.put("page_curr", "" + page);
        params.put("sort", sort);
        HttpUtils.getInstance().post(params, "Game/getReductionGameList", new AllCallback<ReductionCouponPageListBean>(ReductionCouponPageListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                // Both indicators are stopped whichever gesture started the load, since the
                // callback cannot tell which one did.
                rvContent.loadMoreComplete();
                rvContent.refreshComplete();
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(ReductionCouponPageListBean response) {
                rvContent.loadMoreComplete();
                rvContent.refreshComplete();
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            // A refresh empties the list only after the new page has arrived, so
                            // old items stay visible while it loads and if it fails.
                            if (page == 1) {
                                list.clear();
                            }
                            // Past the last page nothing is appended.
                            if (page > response.getData().getPage_total() && page > 1) {
                                // Example: with page_total 3, a load-more asking for page 4 passes
                                // both tests, shows the toast and leaves the list as it was. Page
                                // 1 never takes this branch, even when page_total is 0.
                                ToastMessage("没有更多数据");
                                return;
                            }
                            list.addAll(response.getData().getInfo());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A non-200 code shows the server message; a null response shows nothing.
                        ToastMessage(response.getMessage());
                    }
                }
            }
        });
    }
}
