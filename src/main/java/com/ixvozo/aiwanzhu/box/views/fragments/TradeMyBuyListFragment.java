/*
 * Lists the user's purchase trades of one type, paged from "Smurf/mySmurfBuyList". The type is
 * read from the "index" argument and sent as "type". Page 1 is loaded in initData and again on
 * every onResume; pull-down and scrolling to the end call onRefresh and onLoadMore. A row tap
 * opens the order screen, the pay button opens payment, and the cancel button posts to
 * "Smurf/smurfBuyCancel" and reloads from page 1 on code 200.
 */
package com.ixvozo.aiwanzhu.box.views.fragments;

import android.os.Bundle;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.trade.TradeOrderActivity;
import com.ixvozo.aiwanzhu.box.activities.trade.TradePayActivity;
import com.ixvozo.aiwanzhu.box.bean.BaseBean;
import com.ixvozo.aiwanzhu.box.bean.TradeMyBuyInfoBean;
import com.ixvozo.aiwanzhu.box.bean.TradeMyBuyPageListBean;
import com.ixvozo.aiwanzhu.box.common.adapter.TradeMyBuyAdapter;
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

public class TradeMyBuyListFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.mrv_trade_my_list)
    MXRecyclerView mrvTradeMyList;

    private List<TradeMyBuyInfoBean> dataList = new ArrayList<>();
    private TradeMyBuyAdapter adapter;

    /**
     * index selects the list type and is fixed once initData reads it. page starts at 1 and is
     * sent as page_curr.
     */
    private int index = 0;
    private int page = 1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.frag_trade_my_list);
    }

    @Override
    protected void initUI() {
        mrvTradeMyList.setPullRefreshEnabled(true);
        mrvTradeMyList.setLoadingMoreEnabled(true);
        mrvTradeMyList.setLoadingListener(this);

        // This view is shown while dataList is empty.
        EmptyDataView emptyDataView = new EmptyDataView(getActivity());
        emptyDataView.setMsg("暂时没有数据哦~");
        emptyDataView.setIcon(R.mipmap.img_no_data);
        adapter = new TradeMyBuyAdapter(getContext(), R.layout.item_trade_my_buy, dataList);
        adapter.addEmptyView(emptyDataView);
        // Row positions index dataList directly, the list the adapter was built on.
        adapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            bundle.putString("trade_id", dataList.get(position).getId());
            myStartActivity(TradeOrderActivity.class, bundle);
        });
        // Only the pay and cancel buttons act; clicks on other child views are ignored.
        adapter.setOnItemChildClickListener((view, position) -> {
            TradeMyBuyInfoBean bean = dataList.get(position);
            if (view.getId() == R.id.tv_pay_btn) {
                Bundle bundle = new Bundle();
                bundle.putString("trade_id", bean.getId());
                myStartActivity(TradePayActivity.class, bundle);
            } else if (view.getId() == R.id.tv_cancel_btn) {
                tradeMyBuyCancel(bean.getId());
            }
        });
        mrvTradeMyList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The fragment must be created with an arguments Bundle, or this line throws. A Bundle
        // without "index" reads as 0.
        index = getArguments().getInt("index");
        onRefresh();
    }

    @Override
    protected void startFunction() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading page 1 on every resume means returning from the pay or order screen shows the
        // current state of each trade.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getTradeMyBuyListData();
    }

    @Override
    public void onLoadMore() {
        page++;
        getTradeMyBuyListData();
    }

    private void getTradeMyBuyListData() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "" + this.index);
        params.put("page_curr", "" + page);
        HttpUtils.getInstance().post(params, "Smurf/mySmurfBuyList", new AllCallback<TradeMyBuyPageListBean>(TradeMyBuyPageListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                // Both indicators are stopped because the failed call may have been a refresh or a
                // load-more.
                mrvTradeMyList.loadMoreComplete();
                mrvTradeMyList.refreshComplete();
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(TradeMyBuyPageListBean bean) {
                mrvTradeMyList.loadMoreComplete();
                mrvTradeMyList.refreshComplete();
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        if (bean.getData() != null) {
                            // A page-1 reply replaces the list; later pages append to it.
                            if (page == 1) {
                                dataList.clear();
                            }
                            // Example: page_total 0 with page 1 leaves the cleared list, so the
                            // empty view shows. A load-more to page 4 of 3 adds nothing.
                            if (page > bean.getData().getPage_total()) {
                                // The list may have just been cleared
                                adapter.notifyDataSetChanged();
                                return;
                            }
                            dataList.addAll(bean.getData().getInfo());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    private void tradeMyBuyCancel(String tradeId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", tradeId);
        HttpUtils.getInstance().post(params, "Smurf/smurfBuyCancel", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseBean bean) {
                // Code 200 reloads everything from page 1. Other codes show the server's message.
                // A null reply or a network error changes nothing.
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        onRefresh();
                    } else {
                        ToastMessage(bean.getMessage());
                    }
                }
            }
        });
    }

}
