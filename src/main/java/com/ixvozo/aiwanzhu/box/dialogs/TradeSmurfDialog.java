/*
 * Shows a full-screen, searchable list of entries and returns the tapped TradeSmurfInfoBean to the
 * caller, then closes. Text changes and pull-to-refresh go through onRefresh to page 1, and
 * load-more goes through onLoadMore to the next page. Both call getSmurfListData, which posts the
 * page and search text and merges the reply into dataList, the list the adapter shares. An empty
 * search box gets no special handling: the request is still sent, with an empty search value. The
 * views are assigned only in onCreate, so no load may start before it.
 */
package com.ixvozo.aiwanzhu.box.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.TradeSmurfInfoBean;
import com.ixvozo.aiwanzhu.box.bean.TradeSmurfPageListBean;
import com.ixvozo.aiwanzhu.box.common.adapter.TradeSmurfAdapter;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.utils.ShowToast;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TradeSmurfDialog extends AlertDialog implements XRecyclerView.LoadingListener {

    private LinearLayout llBack;
    private EditText edSearch;
    private MXRecyclerView recy;
    private TradeSmurfAdapter adapter;
    /**
     * Page number sent as page_curr, starting at 1. onRefresh sets it back to 1, onLoadMore
     * increments it, and a failed load-more undoes the increment.
     */
    private int page = 1;
    /**
     * The adapter is given this same list, so it is changed in place and never reassigned.
     */
    private List<TradeSmurfInfoBean> dataList = new ArrayList<>();

    private OnItemClickListener listener;

    /**
     * The listener must not be null, because a tap calls it without a check.
     */
    public TradeSmurfDialog(Context context, OnItemClickListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dia_trade_smurf);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // Makes the window fill the screen with no dim layer. Clearing FLAG_ALT_FOCUSABLE_IM lets
        // the soft keyboard work with the search box.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setAttributes(lp);
        window.setDimAmount(0.0f);

        llBack = findViewById(R.id.ll_back);
        edSearch = findViewById(R.id.ed_search);
        recy = findViewById(R.id.recy);

        llBack.setOnClickListener(v -> dismiss());
        // Each text change, including clearing the box, runs a new page-1 search. There is no
        // delay, so each keystroke sends its own request.
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onRefresh();
            }
        });
        adapter = new TradeSmurfAdapter(getContext(), R.layout.item_trade_smurf, dataList);
        // Passes the bean object held in dataList at the tapped position, then closes without
        // hiding the keyboard first.
        adapter.setOnItemClickListener(position -> {
            listener.onItemClick(dataList.get(position));
            dismiss();
        });
        recy.setAdapter(adapter);
        recy.setLoadingListener(this);
        recy.setLoadingMoreEnabled(true);
        recy.setPullRefreshEnabled(true);

        getSmurfListData();
    }

    /**
     * Reached from pull-to-refresh and from every edit of the search text.
     */
    @Override
    public void onRefresh() {
        page = 1;
        getSmurfListData();
    }

    /**
     * Advances the page before the request. onError undoes this if the request fails.
     */
    @Override
    public void onLoadMore() {
        page++;
        getSmurfListData();
    }

    private void getSmurfListData() {
        // The page and the raw search text are posted as form values. An empty search box sends an
        // empty search value rather than skipping the request.
        Map<String, String> map = new HashMap<>();
        map.put("page_curr", "" + page);
        map.put("search", edSearch.getText().toString());
        HttpUtils.getInstance().post(map, "Smurf/getSmurfList", new AllCallback<TradeSmurfPageListBean>(TradeSmurfPageListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                recy.loadMoreComplete();
                recy.refreshComplete();
                ShowToast.showShortToast(MApplication.getInstance(), "数据获取失败，请稍候重试！");
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(TradeSmurfPageListBean response) {
                // Both indicators are stopped because one callback serves both refresh and
                // load-more.
                recy.loadMoreComplete();
                recy.refreshComplete();
                if (null != response) {
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            // Page 1 replaces the list. Clearing only after the reply arrives
                            // keeps the old rows visible until then.
                            if (page == 1) {
                                dataList.clear();
                            }
                            // A page past the end, for example page 3 with page_total 2, appends
                            // nothing and shows a no-more-data toast. The page > 1 test lets page
                            // 1 through even when page_total is 0.
                            if (page > response.getData().getPage_total() && page > 1) {
                                ShowToast.showShortToast(MApplication.getInstance(), "没有更多数据");
                                return;
                            }
                            dataList.addAll(response.getData().getInfo());
                            adapter.notifyDataSetChanged();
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

    public interface OnItemClickListener {
        void onItemClick(TradeSmurfInfoBean data);
    }
}
