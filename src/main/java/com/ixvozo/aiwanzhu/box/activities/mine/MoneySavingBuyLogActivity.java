/*
 * Shows the user's card purchase history as a paged list with pull-to-refresh and load-more.
 * initData loads the first page. onRefresh and onLoadMore set page and call getRecordList, which
 * posts it as page_curr and merges the reply into list, the list the adapter displays. The page
 * field always holds the last requested page and is moved back when a load-more fails or is
 * rejected. The adapter is given an empty-list view with a "no records" message and icon.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.MoneySavingBuyLogItemBean;
import com.ixvozo.aiwanzhu.box.bean.MoneySavingBuyLogPageListBean;
import com.ixvozo.aiwanzhu.box.common.adapter.MoneySavingBuyLogAdapter;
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

public class MoneySavingBuyLogActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.rv_content)
    MXRecyclerView rvContent;

    private MoneySavingBuyLogAdapter adapter;
    private List<MoneySavingBuyLogItemBean> list = new ArrayList<>();
    /**
     * One-based number of the latest requested page. The callbacks read the field when the reply
     * arrives, not the value at the time of the request.
     */
    private int page = 1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_money_saving_buy_log);
    }

    @Override
    protected void initUI() {

        showTitleBack();
        setTitleText("购买记录");

        rvContent.setPullRefreshEnabled(true);
        rvContent.setLoadingMoreEnabled(true);
        rvContent.setLoadingListener(this);

        adapter = new MoneySavingBuyLogAdapter(this, R.layout.item_money_saving_buy, list);
        EmptyDataView view = new EmptyDataView(getActivity());
        view.setMsg("亲，没有发现任何记录哦~");
        view.setIcon(R.mipmap.img_no_data);
        adapter.addEmptyView(view);
        rvContent.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        getRecordList();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the reply clear the list before adding to it, so refreshed
        // rows replace the old ones instead of being appended.
        page = 1;
        getRecordList();
    }

    @Override
    public void onLoadMore() {
        page += 1;
        getRecordList();
    }

    /**
     * 省钱卡购买记录
     */
    private void getRecordList() {
        Map<String, String> param = new HashMap<>();
        param.put("page_curr", "" + page);

        HttpUtils.getInstance().post(param, "Personal/getVipCardBuyLog", new AllCallback<MoneySavingBuyLogPageListBean>(MoneySavingBuyLogPageListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                // Both completion calls run on every outcome, because one request serves refresh
                // and load-more and either spinner may be showing. A failed load-more gives its
                // page back.
                rvContent.loadMoreComplete();
                rvContent.refreshComplete();
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(MoneySavingBuyLogPageListBean dataBean) {
                rvContent.loadMoreComplete();
                rvContent.refreshComplete();
                if (dataBean == null) {
                    return;
                }
                if (200 == dataBean.getCode()) {
                    if (dataBean.getData() == null) {
                        return;
                    }
                    // Only page 1 clears the list; later pages are appended.
                    if (page == 1) {
                        list.clear();
                    }
                    // A load-more past the last page shows a toast and adds nothing, e.g.
                    // page_total 3 and page 4. The page > 1 test lets a first page still clear and
                    // fill the list even when page_total is 0.
                    if (page > dataBean.getData().getPage_total() && page > 1) {
                        ToastMessage("没有更多数据哦~");
                        return;
                    }

                    list.addAll(dataBean.getData().getInfo());
                    adapter.notifyDataSetChanged();

                } else {
                    // A server rejection also gives back a load-more page, the same as a network
                    // error does.
                    if (page > 1) {
                        page--;
                    }
                    ToastMessage(dataBean.getMessage());
                }
            }
        });
    }
}
