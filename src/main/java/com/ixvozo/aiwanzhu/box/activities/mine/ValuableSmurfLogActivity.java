/*
 * Shows the user's purchased sub-accounts as a paged list with pull-to-refresh and load-more, and
 * an empty-data view when there is nothing to show. initData loads page 1; onRefresh sets page to
 * 1 and onLoadMore adds one, and both call getDataList, which posts page_curr and merges the reply
 * into dataList. Tapping a record opens that game's details page.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.os.Bundle;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.game.GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.bean.ValuableSmurfLogInfoBean;
import com.ixvozo.aiwanzhu.box.bean.ValuableSmurfLogPageListBean;
import com.ixvozo.aiwanzhu.box.common.adapter.ValuableSmurfLogAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.views.common.EmptyDataView;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 超值捡漏/购买记录页面
 */
public class ValuableSmurfLogActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.mrv_content)
    MXRecyclerView mrvContent;

    private ValuableSmurfLogAdapter dataAdapter;
    private ArrayList<ValuableSmurfLogInfoBean> dataList = new ArrayList<>();
    /**
     * 1-based page last asked for; it is shared by the refresh, load-more and reply handlers.
     */
    private int page = 1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_valuable_smurf_log);
    }


    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("购买记录");
        mrvContent.setPullRefreshEnabled(true);
        mrvContent.setLoadingMoreEnabled(true);
        mrvContent.setLoadingListener(this);

        dataAdapter = new ValuableSmurfLogAdapter(this, R.layout.item_valuable_log, dataList);
        EmptyDataView emptyDataView = new EmptyDataView(getActivity());
        emptyDataView.setMsg("暂时没有数据哦~");
        emptyDataView.setIcon(R.mipmap.img_no_data);

        // The adapter shows this view in place of rows when dataList is empty.
        dataAdapter.addEmptyView(emptyDataView);
        mrvContent.setAdapter(dataAdapter);
    }

    @Override
    protected void initData() {
        getDataList();
    }


    @Override
    protected void initEvent() {
        //数据点击
        dataAdapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            // Opens details using the record's appid.
            bundle.putString("gameId", dataList.get(position).getAppid());
            myStartActivity(GameDetailsActivity.class, bundle);
        });
    }


    @Override
    public void onRefresh() {
        page = 1;
        getDataList();
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request, and the error handler gives it back.
        page++;
        getDataList();
    }

    @Override
    protected void startFunction() {

    }

    private void getDataList() {
        Map<String, String> map = new HashMap<>();
        // Only the page number is sent; the server decides whose records are returned.
        map.put("page_curr", "" + page);
        HttpUtils.getInstance().post(map, "Smurf/myOfficialSmurfBuyList", new AllCallback<ValuableSmurfLogPageListBean>(ValuableSmurfLogPageListBean.class) {
            @Override
            public void onError(Call call, Exception error) {
                // One request serves both pull-to-refresh and load-more, so both indicators are
                // stopped on error. A failed load-more gives its page back.
                mrvContent.loadMoreComplete();
                mrvContent.refreshComplete();
                // A failure on page 1 leaves page at 1, so the next refresh asks for page 1 again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(ValuableSmurfLogPageListBean response) {
                mrvContent.loadMoreComplete();
                mrvContent.refreshComplete();
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            // Page 1 replaces the list, and later pages append to it.
                            if (page == 1) {
                                dataList.clear();
                            }
                            // Pages past page_total add nothing. For example, page 3 with
                            // page_total 2 returns without changing the list; a cleared page 1
                            // still redraws.
                            if (page > response.getData().getPage_total()) {
                                dataAdapter.notifyDataSetChanged();
                                return;
                            }
                            dataList.addAll(response.getData().getInfo());
                            dataAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastMessage(response.getMessage());
                    }
                }
            }
        });
    }
}
