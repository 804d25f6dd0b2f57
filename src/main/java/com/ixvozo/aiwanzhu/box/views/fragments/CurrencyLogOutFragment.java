/*
 * Shows the spending entries of the currency log as a paged list: the same flow as the income
 * list, but each request sends in_or_out "2" to "Personal/coinLogList". All methods share page and
 * coinType. updateOutData and onRefresh reset page to 1 and onLoadMore raises it, and each request
 * records the page and type it asked for so that stale replies are ignored. A page-1 reply
 * replaces the rows and later pages are appended, while failures give back the page a load-more
 * took.
 */
package com.ixvozo.aiwanzhu.box.views.fragments;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.CurrencyLogInfoBean;
import com.ixvozo.aiwanzhu.box.bean.CurrencyLogPageListBean;
import com.ixvozo.aiwanzhu.box.common.adapter.CurrencyLogAdapter;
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

public class CurrencyLogOutFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.rv_content)
    MXRecyclerView rvContent;

    /**
     * Filled in place by the callbacks, never replaced, since the adapter holds this same
     * instance.
     */
    private List<CurrencyLogInfoBean> list = new ArrayList<>();
    private CurrencyLogAdapter adapter;
    /**
     * Value of coin_type; empty until updateOutData or getType assigns it.
     */
    private String coinType = "";
    /**
     * The 1-based page number. Page 1 clears the list before adding the reply's rows.
     */
    private int page = 1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.frag_currency_log_list);
    }

    @Override
    protected void initUI() {
        rvContent.setPullRefreshEnabled(true);
        rvContent.setLoadingMoreEnabled(true);
        rvContent.setLoadingListener(this);
        adapter = new CurrencyLogAdapter(getContext(), R.layout.item_currency_log, list);
        EmptyDataView view = new EmptyDataView(getActivity());
        view.setMsg("暂时没有数据哦~");
        view.setIcon(R.mipmap.img_no_data);
        adapter.addEmptyView(view);
        rvContent.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // The initial load fetches page 1 with whatever coinType holds at that point.
        getCoinDetailsList();
    }

    @Override
    protected void startFunction() {

    }

    /**
     * 切换类型更新数据
     */
    public void updateOutData(String type){
        // Going back to page 1 makes the reply replace the rows, and any reply still pending for
        // the previous type no longer matches and is discarded.
        coinType = type;
        page = 1;
        getCoinDetailsList();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        page = 1;
        getCoinDetailsList();
    }

    /**
     * 加载
     */
    @Override
    public void onLoadMore() {
        // For example, page 1 becomes 2 here, and a failed request turns it back to 1.
        page = page + 1;
        getCoinDetailsList();
    }

    public void getType(String type){
        // Changes the type without a request; it takes effect on the next refresh, load-more or
        // updateOutData.
        coinType = type;
    }

    /**
     * 获取支出交易明细
     */
    private void getCoinDetailsList() {

        Map<String, String> params = new HashMap<>();
        params.put("page_curr", page + "");
        params.put("coin_type", coinType);
        // Snapshot of what this request asked for; the callbacks compare it with the live fields.
        final int requestPage = page;
        final String requestType = coinType;
        params.put("in_or_out", "2");

        HttpUtils.getInstance().post(params, "Personal/coinLogList", new AllCallback<CurrencyLogPageListBean>(CurrencyLogPageListBean.class) {
            @Override
            public void onError(Call call, Exception e) {

                // Both completion calls also run on error, so neither the refresh header nor the
                // load-more footer keeps spinning. A failed load-more gives its page back.
                rvContent.loadMoreComplete();
                rvContent.refreshComplete();
                // Only rolls back when page still equals this request's page; for example, a
                // failed page 2 returns page to 1, but a newer refresh is not disturbed.
                if (requestPage == page && page > 1) {
                    page--;
                }

            }

            @Override
            public void onResponse(CurrencyLogPageListBean response) {
                // A reply for another page or type than the one now asked for is dropped: a
                // refresh or type switch came while it was on its way.
                if (requestPage != page || !requestType.equals(coinType)) {
                    return;
                }
                rvContent.loadMoreComplete();
                rvContent.refreshComplete();
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            // The clear happens before the total check, which cannot trigger on
                            // page 1 because it also requires page > 1.
                            if (page == 1) {
                                list.clear();
                            }
                            // For example, page_total 2 and page 3 give a no-more-data toast and
                            // the rows stay as they are.
                            if (page > response.getData().getPage_total() && page > 1) {
                                ToastMessage("没有更多数据");
                                return;
                            }
                            list.addAll(response.getData().getInfo());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A server error undoes a load-more step and shows the returned message,
                        // leaving the rows unchanged.
                        if (page > 1) {
                            page--;
                        }
                        ToastMessage(response.getMessage());
                    }
                }
            }
        });
    }
}
