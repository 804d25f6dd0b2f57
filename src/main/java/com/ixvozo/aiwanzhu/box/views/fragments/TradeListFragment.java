/*
 * Shows a paged list of trade sell listings from "Smurf/getSmurfSellList", filtered by sort order,
 * platform and app. Both header rows open one shared popup ListView: popList holds its rows, and
 * popType records which filter those rows set. Choosing an option, picking or clearing an app,
 * pulling down and scrolling to the end all lead to getSellListData, which sends the current page,
 * order, os and appid fields. Each request records its page and filter when it is sent. A reply
 * whose page or filter no longer matches is ignored, so only matching replies change dataList,
 * which the adapter shows.
 */
package com.ixvozo.aiwanzhu.box.views.fragments;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.trade.TradeDetailActivity;
import com.ixvozo.aiwanzhu.box.bean.TradeSellInfoBean;
import com.ixvozo.aiwanzhu.box.bean.TradeSellPageListBean;
import com.ixvozo.aiwanzhu.box.bean.TradeSpinnerDataBean;
import com.ixvozo.aiwanzhu.box.common.adapter.TradeSellAdapter;
import com.ixvozo.aiwanzhu.box.common.adapter.TradeSpinnerAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseFragment;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.utils.ShowToast;
import com.ixvozo.aiwanzhu.box.dialogs.TradeAppDialog;
import com.ixvozo.aiwanzhu.box.views.common.EmptyDataView;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TradeListFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.tv_option_order)
    TextView tvOptionOrder;
    @BindView(R.id.img_down_order)
    ImageView imgDownOrder;
    @BindView(R.id.rl_os)
    RelativeLayout rlOS;
    @BindView(R.id.tv_option_os)
    TextView tvOptionOS;
    @BindView(R.id.img_down_os)
    ImageView imgDownOS;
    @BindView(R.id.tv_app_select)
    TextView tvAppSelect;
    @BindView(R.id.tv_app_selected)
    TextView tvAppSelected;
    @BindView(R.id.tv_drop_line)
    View tvDropLine;
    @BindView(R.id.mrv_trade_list)
    MXRecyclerView mrvTradeList;
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    @BindView(R.id.lv_popup)
    ListView lvPopup;

    private TradeSellAdapter sellAdapter;

    /**
     * orderList and osList hold fixed key/label pairs built in initData. popList is the single
     * list the popup adapter shows, refilled from one of them when a header is tapped.
     */
    private List<TradeSpinnerDataBean> orderList = new ArrayList<>();
    private List<TradeSpinnerDataBean> osList = new ArrayList<>();
    private List<TradeSellInfoBean> dataList = new ArrayList<>();
    private List<TradeSpinnerDataBean> popList = new ArrayList<>();
    /**
     * page starts at 1 and is sent as page_curr. onLoadMore raises it before the request goes out,
     * and onError may lower it again.
     */
    private int page = 1;
    /**
     * order and os hold option keys, not labels, and are sent unchanged. The defaults equal the
     * first key of each option list.
     */
    private String order = "add_time", os = "all";
    /**
     * 0 is the no-app state: tapping the chosen app sets it back to 0 and shows the select prompt
     * again.
     */
    private int appid = 0;
    // 0: popup closed, 1: order options shown, 2: platform options shown
    private int popType = 0;
    private TradeSpinnerAdapter popupAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.frag_trade_list);
    }

    @Override
    protected void initUI() {
        EmptyDataView emptyDataView = new EmptyDataView(getContext());
        emptyDataView.setMsg("暂无在售的小号哦~");
        emptyDataView.setIcon(R.mipmap.img_no_data);
        // The adapter is given dataList itself, so later changes to that list appear after
        // notifyDataSetChanged.
        sellAdapter = new TradeSellAdapter(getContext(), R.layout.item_trade_sell, dataList);
        sellAdapter.addEmptyView(emptyDataView);
        mrvTradeList.setAdapter(sellAdapter);
        mrvTradeList.setLoadingListener(this);
        mrvTradeList.setLoadingMoreEnabled(true);
        mrvTradeList.setPullRefreshEnabled(true);

        popupAdapter = new TradeSpinnerAdapter(getContext(), popList);
        lvPopup.setAdapter(popupAdapter);
        // popType decides which filter the tapped row sets, and any value other than 1 sets os.
        // The rlOrder and rlOS handlers set popType together with popList before they show the
        // popup.
        lvPopup.setOnItemClickListener((parent, view, position, id) -> {
            if (popType == 1) {
                order = popList.get(position).getKey();
                tvOptionOrder.setText(popList.get(position).getValue());
            } else {
                os = popList.get(position).getKey();
                tvOptionOS.setText(popList.get(position).getValue());
            }
            popType = 0;
            // Scale 1 undoes the -1 vertical flip that opening the popup gave one of the arrows.
            imgDownOrder.setScaleY(1);
            imgDownOS.setScaleY(1);
            llPopup.setVisibility(View.GONE);
            // A new filter restarts at page 1, and the page-1 reply replaces the whole list.
            onRefresh();
        });
        // Close the popup when a touch is released outside the option list
        llPopup.setOnTouchListener((v, event) -> {
            // lvPopup's bounds are measured in its parent's coordinates, while the event's are in
            // llPopup's, so the test lines up when llPopup is that parent. The area above the list
            // is not tested. Example: list spanning x 0 to 500 with bottom 800; a release at (300,
            // 950) closes the popup.
            int listBottom = lvPopup.getBottom();
            int listLeft = lvPopup.getLeft();
            int listRight = lvPopup.getRight();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getX() < listLeft || event.getX() > listRight || event.getY() > listBottom) {
                    popType = 0;
                    llPopup.setVisibility(View.GONE);
                    imgDownOrder.setScaleY(1);
                    imgDownOS.setScaleY(1);
                    return false;
                }
            }
            // Returning true claims ACTION_DOWN on the overlay, which is what lets the later
            // ACTION_UP reach this listener at all.
            return true;
        });
    }

    @Override
    protected void initData() {
        // Each pair is a request key and the label shown for it. tvOptionOrder and tvOptionOS
        // display the label, while the key goes into order or os.
        orderList.add(new TradeSpinnerDataBean("add_time", "最新发布"));
        orderList.add(new TradeSpinnerDataBean("amount_asc", "价格最低"));
        orderList.add(new TradeSpinnerDataBean("amount_desc", "价格最高"));

        osList.add(new TradeSpinnerDataBean("all", "全部平台"));
        osList.add(new TradeSpinnerDataBean("android", "安卓"));
        osList.add(new TradeSpinnerDataBean("ios", "iOS"));
        osList.add(new TradeSpinnerDataBean("h5", "H5"));
        // The first load uses the default order, os and appid.
        getSellListData();
    }

    @Override
    protected void startFunction() {

    }

    @Override
    protected void initEvent() {
        // position indexes dataList directly, the same list the adapter displays.
        sellAdapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            bundle.putString("trade_id", dataList.get(position).getId());
            myStartActivity(TradeDetailActivity.class, bundle);
        });
        // Tapping the header that is already open closes the popup. Tapping the other header swaps
        // the popup's rows in place. Both arrows are reset first, so only the open header's arrow
        // stays flipped.
        rlOrder.setOnClickListener(view -> {
            imgDownOrder.setScaleY(1);
            imgDownOS.setScaleY(1);
            if (popType == 1) {
                popType = 0;
                llPopup.setVisibility(View.GONE);
            } else {
                popType = 1;
                popList.clear();
                popList.addAll(orderList);
                popupAdapter.setCurrTxt(tvOptionOrder.getText().toString());
                popupAdapter.notifyDataSetChanged();
                llPopup.setVisibility(View.VISIBLE);
                imgDownOrder.setScaleY(-1);
            }
        });
        rlOS.setOnClickListener(view -> {
            imgDownOrder.setScaleY(1);
            imgDownOS.setScaleY(1);
            if (popType == 2) {
                popType = 0;
                llPopup.setVisibility(View.GONE);
            } else {
                popType = 2;
                popList.clear();
                popList.addAll(osList);
                popupAdapter.setCurrTxt(tvOptionOS.getText().toString());
                popupAdapter.notifyDataSetChanged();
                llPopup.setVisibility(View.VISIBLE);
                imgDownOS.setScaleY(-1);
            }
        });

        tvAppSelect.setOnClickListener(view -> {
            // The dialog hands back id as a String. Integer.parseInt throws NumberFormatException
            // unless it is a plain decimal integer.
            TradeAppDialog appDialog = new TradeAppDialog(getContext(), (id, name) -> {
                appid = Integer.parseInt(id);
                tvAppSelected.setText(name);
                tvAppSelected.setVisibility(View.VISIBLE);
                tvAppSelect.setVisibility(View.GONE);
                onRefresh();
            });
            appDialog.show();
        });

        // Tapping the chosen app's label removes the app filter and reloads.
        tvAppSelected.setOnClickListener(view -> {
            appid = 0;
            tvAppSelected.setText("");

            tvAppSelected.setVisibility(View.GONE);
            tvAppSelect.setVisibility(View.VISIBLE);
            onRefresh();
        });
    }

    @Override
    public void onRefresh() {
        // With page 1, the response handler clears dataList before adding rows.
        page = 1;
        getSellListData();
    }

    @Override
    public void onLoadMore() {
        page++;
        getSellListData();
    }

    private void getSellListData() {
        Map<String, String> params = new HashMap<>();
        params.put("page_curr", "" + page);
        params.put("order", order);
        params.put("os", os);
        params.put("appid", "" + appid);
        // Page and filter are captured at send time so the callbacks can compare them with the
        // state when the reply lands. With the defaults, requestFilter is "add_time/all/0".
        final int requestPage = page;
        final String requestFilter = order + "/" + os + "/" + appid;
        HttpUtils.getInstance().post(params, "Smurf/getSmurfSellList", new AllCallback<TradeSellPageListBean>(TradeSellPageListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                // Both indicators are stopped because the failed call may have come from a refresh
                // or a load-more.
                mrvTradeList.loadMoreComplete();
                mrvTradeList.refreshComplete();
                // A failed load-more gives its page back, so the next one asks for it again.
                if (requestPage == page && page > 1) {
                    // Example: a load-more from page 2 to 3 fails, and page goes back to 2. If a
                    // refresh had set page to 1 in the meantime, requestPage 3 no longer equals
                    // page and nothing changes.
                    page--;
                }
                ShowToast.showShortToast(MApplication.getInstance(), "数据获取失败，请稍候重试！");
            }

            @Override
            public void onResponse(TradeSellPageListBean bean) {
                // A reply for another page or filter than the one now asked for is dropped: a
                // refresh or filter change came while it was on its way.
                if (requestPage != page || !requestFilter.equals(order + "/" + os + "/" + appid)) {
                    return;
                }
                // Ignored replies return before this line. Only a reply that still matches stops
                // the indicators here.
                mrvTradeList.loadMoreComplete();
                mrvTradeList.refreshComplete();
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        if (bean.getData() != null) {
                            // A page-1 reply replaces the list; later pages append to it.
                            if (page == 1) {
                                dataList.clear();
                            }
                            // A page beyond page_total adds nothing, for example page 4 with
                            // page_total 3. Page 1 always passes this test, so an empty first page
                            // still clears the list.
                            if (page > bean.getData().getPage_total() && page > 1) {
                                return;
                            }
                            // The notify redraws the rows, or the empty view when dataList ended
                            // up empty.
                            dataList.addAll(bean.getData().getInfo());
                            sellAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ShowToast.showShortToast(MApplication.getInstance(), "数据获取失败，请稍候重试！");
                    }
                } else {
                    ShowToast.showShortToast(MApplication.getInstance(), "数据获取失败，请稍候重试！");
                }
            }
        });
    }
}
