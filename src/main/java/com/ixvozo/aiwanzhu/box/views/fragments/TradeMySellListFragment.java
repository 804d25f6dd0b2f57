/*
 * Lists the user's own sell listings in a pull-to-refresh, load-more list. Pages come from
 * "Smurf/mySmurfSellList", filtered by the "index" argument, which is sent as "type". initData,
 * onResume and a successful cancel all go through onRefresh, which resets page to 1; onLoadMore
 * advances page. Both end in one request whose callback clears dataList on page 1 and otherwise
 * appends to it. Click handlers index dataList by adapter position to open detail or edit screens,
 * or to confirm and post a cancel.
 */
package com.ixvozo.aiwanzhu.box.views.fragments;

import android.os.Bundle;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.trade.TradeDetailActivity;
import com.ixvozo.aiwanzhu.box.activities.trade.TradeEditActivity;
import com.ixvozo.aiwanzhu.box.bean.BaseBean;
import com.ixvozo.aiwanzhu.box.bean.TradeMySellInfoBean;
import com.ixvozo.aiwanzhu.box.bean.TradeMySellPageListBean;
import com.ixvozo.aiwanzhu.box.common.adapter.TradeMySellAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseDialog;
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

/**
* @desc  我的出售
*/
public class TradeMySellListFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.mrv_trade_my_list)
    MXRecyclerView mrvTradeMyList;

    private TradeMySellAdapter adapter;
    /**
     * Passed to the adapter when it is built; every change made here is followed by
     * notifyDataSetChanged, and the click handlers read rows from it by position.
     */
    List<TradeMySellInfoBean> dataList = new ArrayList<>();

    /**
     * Sent as the "type" request parameter; it stays 0 until initData reads it from the arguments.
     */
    private int index = 0;
    /**
     * A 1-based page number sent as page_curr. onRefresh resets it, onLoadMore advances it, and a
     * failed load-more takes it back.
     */
    private int page = 1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.frag_trade_my_list);
    }

    @Override
    protected void initUI() {
        EmptyDataView emptyDataView = new EmptyDataView(getActivity());
        emptyDataView.setMsg("暂时没有数据哦~");
        emptyDataView.setIcon(R.mipmap.img_no_data);

        adapter = new TradeMySellAdapter(getContext(), R.layout.item_trade_my_sell, dataList);
        adapter.addEmptyView(emptyDataView);
        // A row tap passes that row's id to the detail screen under "trade_id", the same key the
        // edit button uses.
        adapter.setOnItemClickListener(position -> {
            Bundle mBundle = new Bundle();
            mBundle.putString("trade_id", dataList.get(position).getId());
            myStartActivity(TradeDetailActivity.class, mBundle);
        });
        adapter.setOnItemChildClickListener((view, position) -> {
            if (view.getId() == R.id.tv_edit_btn) {
                Bundle mBundle = new Bundle();
                mBundle.putString("trade_id", dataList.get(position).getId());
                myStartActivity(TradeEditActivity.class, mBundle);
            } else if (view.getId() == R.id.tv_cancel_btn) {
                BaseDialog.createAlertDialog(getContext(),
                        "温馨提示",
                        "取消出售后，小号将转回您的账号。如登录游戏未见小号，请退出账号重新登录！",
                        "确定",
                        "取消",
                        new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Only which == 1 posts the cancel; any other value closes the
                                // dialog and does nothing.
                                if (which == 1) {
                                    mySellCancel(dataList.get(position).getId());
                                }
                            }
                        });
            }
        });


        mrvTradeMyList.setAdapter(adapter);
        mrvTradeMyList.setLoadingListener(this);
        mrvTradeMyList.setLoadingMoreEnabled(true);
        mrvTradeMyList.setPullRefreshEnabled(true);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // The fragment must be created with an arguments Bundle; if "index" is missing, getInt
        // returns 0.
        index = getArguments().getInt("index");
        onRefresh();
    }

    @Override
    protected void startFunction() {

    }

    @Override
    public void onRefresh() {
        page = 1;
        getTradeMySellListData();
    }

    @Override
    public void onLoadMore() {
        page++;
        getTradeMySellListData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading page 1 on each resume shows changes made on the detail or edit screens opened
        // from this list.
        onRefresh();
    }

    private void getTradeMySellListData() {
        Map<String, String> param = new HashMap<>();
        param.put("type", index + "");
        param.put("page_curr", page + "");
        HttpUtils.getInstance().post(param, "Smurf/mySmurfSellList", new AllCallback<TradeMySellPageListBean>(TradeMySellPageListBean.class) {
            @Override
            public void onResponse(TradeMySellPageListBean bean) {
                // Both indicators are stopped whichever gesture started the request, because
                // refresh and load-more share this one callback.
                mrvTradeMyList.loadMoreComplete();
                mrvTradeMyList.refreshComplete();
                if(bean != null && 200 == bean.getCode()) {
                    if(null != bean.getData()) {
                        // Page 1 replaces the list and later pages append to it; a non-200 code or
                        // null data leaves the list and page unchanged.
                        if (page == 1) {
                            dataList.clear();
                        }
                        // A page past page_total appends nothing. For example, page 4 with
                        // page_total 3 returns here; a cleared page 1 still redraws.
                        if (page > bean.getData().getPage_total()) {
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        dataList.addAll(bean.getData().getInfo());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                mrvTradeMyList.loadMoreComplete();
                mrvTradeMyList.refreshComplete();
                // A failed load-more gives its page back.
                if (page > 1) {
                    page--;
                }
            }
        });
    }


    /**
    * @desc    取消出售
    */
    public void mySellCancel(String id){
        Map<String, String> param = new HashMap<>();
        param.put("id", id);
        // On success the toast shows the server message and the list reloads from page 1, so the
        // cancelled listing's new state appears. On failure only the message is shown.
        HttpUtils.getInstance().post(param, "Smurf/smurfSellCancel", new AllCallback<BaseBean>(BaseBean.class) {

            @Override
            public void onResponse(BaseBean bean) {
                mrvTradeMyList.loadMoreComplete();
                mrvTradeMyList.refreshComplete();
                if (null != bean){
                    if (200 == bean.getCode()) {
                        ToastMessage(bean.getMessage());
                        onRefresh();
                    } else {
                        ToastMessage(bean.getMessage());
                    }
                }
            }

            // A failed cancel request shows nothing and leaves the list as it is.
            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

}
