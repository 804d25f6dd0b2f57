/*
 * Shows a full-screen, searchable two-column grid of entries and returns the tapped entry's id and
 * name to the caller, then closes. Each edit of the search box calls onRefresh, which resets to
 * page 1. Scrolling to the bottom calls onLoadMore, which advances the page. Both call
 * getSearchListData, which posts the page and query and merges the reply into dataList. The
 * adapter shares dataList, so each change to it needs notifyDataSetChanged. The views and adapter
 * are assigned only in onCreate, so no refresh may run before it.
 */
package com.ixvozo.aiwanzhu.box.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.bean.CollectionPageListBean;
import com.ixvozo.aiwanzhu.box.common.adapter.TradeAppAdapter;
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

/**
 * Acts as its own XRecyclerView loading listener, so pull-to-refresh and load-more both drive the
 * same page counter.
 */
public class TradeAppDialog extends AlertDialog implements XRecyclerView.LoadingListener {

    private LinearLayout llBack;
    private EditText edSearch;
    private MXRecyclerView rvContent;
    /**
     * Page number sent as page_curr, starting at 1. onRefresh resets it to 1, onLoadMore
     * increments it, and a failed load-more decrements it again.
     */
    private int page = 1;
    /**
     * The adapter is given this same list instance, so the list is changed in place and never
     * reassigned.
     */
    private List<CollectionInfoBean> dataList = new ArrayList<>();
    private TradeAppAdapter adapter;
    private OnCellClickListener listener;

    /**
     * The listener must not be null, because an item tap calls it without a check.
     */
    public TradeAppDialog(Context context, OnCellClickListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dia_trade_app);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // Makes the window fill the screen with no dimming behind it. Clearing
        // FLAG_ALT_FOCUSABLE_IM lets the soft keyboard work with the search box.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setAttributes(lp);
        window.setDimAmount(0.0f);

        llBack = findViewById(R.id.ll_back);
        edSearch = findViewById(R.id.ed_search);
        rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Every keystroke, paste or deletion starts a new page-1 search. There is no delay, so
        // fast typing sends one request per change.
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
        adapter = new TradeAppAdapter(getContext(), R.layout.item_trade_app, dataList);
        // Looks up the tapped entry in dataList by the adapter position. The keyboard is hidden
        // before dismissing so it does not stay open over the screen beneath.
        adapter.setOnItemClickListener(position -> {
            hideKeyboard();
            listener.onCellClick(dataList.get(position).getId(), dataList.get(position).getName());
            dismiss();
        });
        rvContent.setAdapter(adapter);
        rvContent.setLoadingListener(this);
        rvContent.setLoadingMoreEnabled(true);
        rvContent.setPullRefreshEnabled(true);

        getSearchListData();
    }

    public interface OnCellClickListener {
        void onCellClick(String id, String name);
    }

    /**
     * Called by pull-to-refresh and by every change to the search text.
     */
    @Override
    public void onRefresh() {
        page = 1;
        getSearchListData();
    }

    @Override
    public void onLoadMore() {
        page++;
        getSearchListData();
    }

    /**
     * Uses the decor view's window token, so it works whichever view has focus. If no input
     * service is returned, nothing happens.
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private void getSearchListData() {
        // An empty query sends no request and empties the list instead, ending a pull or
        // load-more that asked for it.
        if (TextUtils.isEmpty(edSearch.getText().toString())) {
            dataList.clear();
            adapter.notifyDataSetChanged();
            rvContent.loadMoreComplete();
            rvContent.refreshComplete();
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("page_curr", "" + page);
            map.put("app_name", edSearch.getText().toString());
            // Posts the page number and the current query text.
            HttpUtils.getInstance().post(map, "Game/getGameSelect", new AllCallback<CollectionPageListBean>(CollectionPageListBean.class) {
                @Override
                public void onError(Call call, Exception e) {
                    // One callback serves both pull-to-refresh and load-more, so both indicators
                    // are stopped whichever one started the request. A failed load-more gives its
                    // page back.
                    rvContent.loadMoreComplete();
                    rvContent.refreshComplete();
                    if (page > 1) {
                        page--;
                    }
                    ShowToast.showShortToast(MApplication.getInstance(), "数据获取失败，请稍候重试！");
                }

                @Override
                public void onResponse(CollectionPageListBean response) {
                    rvContent.loadMoreComplete();
                    rvContent.refreshComplete();
                    if (null != response) {
                        if (200 == response.getCode()) {
                            if (response.getData() != null) {
                                // Page 1 replaces the list. Because the list is cleared only when
                                // the reply arrives, the old results stay visible while loading.
                                if (page == 1) {
                                    dataList.clear();
                                }
                                // Past the last page, for example page 4 when page_total is 3,
                                // nothing is appended and a no-more-data toast is shown. The page
                                // > 1 test lets a first page through even when page_total is 0, so
                                // it still reaches addAll.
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
    }
}
