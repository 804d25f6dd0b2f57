/*
 * Shows a full-screen, undimmed dialog that lists the user's smurf accounts page by page from
 * "Smurf/getRecoverSmurfList", filtered by the search box. Pull-to-refresh and every text change
 * reset to page 1, and load-more steps the page forward. All three paths go through
 * getSmurfListData, which posts the current page and search and merges the reply into the list the
 * adapter shows. Tapping an account with a pay amount of at least 50 opens RecoverySubmitDialog. A
 * successful recovery there reloads this list, and the back button then tells the owner to
 * refresh.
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
import com.ixvozo.aiwanzhu.box.common.utils.KeywordsUtils;
import com.ixvozo.aiwanzhu.box.common.utils.ShowToast;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RecoverySmurfDialog extends AlertDialog implements XRecyclerView.LoadingListener {
    /**
     * HTML notice text, passed unchanged to each RecoverySubmitDialog opened from this list.
     */
    private String notice = "";
    /**
     * Set once any recovery succeeds and never cleared, so back reports a refresh if at least one
     * succeeded while the dialog was open.
     */
    private boolean refresh = false;
    private LinearLayout llBack;
    private MXRecyclerView recy;
    private TradeSmurfAdapter adapter;
    private EditText edSearch;
    /**
     * 1-based page most recently requested. Callbacks compare against it to spot stale replies.
     */
    private int page = 1;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place and never
     * reassigned, or the rows would stop updating.
     */
    private List<TradeSmurfInfoBean> dataList = new ArrayList<>();
    private OnRefreshListener listener;

    public RecoverySmurfDialog(Context context, String notice, OnRefreshListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.notice = notice;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dia_trade_smurf);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);// 让输入框可弹出软键盘
        window.setAttributes(lp);
        // A dim amount of zero leaves whatever is behind the full-screen dialog undarkened.
        window.setDimAmount((float) 0.0);
        llBack = findViewById(R.id.ll_back);
        edSearch = findViewById(R.id.ed_search);
        recy = findViewById(R.id.recy);
        //返回按钮
        llBack.setOnClickListener((v) -> {
            // The listener is called only after a recovery succeeded, so it may be null if that
            // never happens. The keyboard is closed before dismiss.
            if (refresh) {
                listener.doRefresh();
            }
            KeywordsUtils.closeKeyboard(edSearch, getContext());
            dismiss();
        });
        //搜索框
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, down to one typed character, starts a page-1 request with the new
                // text. Replies to earlier texts are then dropped by the check in onResponse.
                onRefresh();
            }
        });
        //小号列表
        adapter = new TradeSmurfAdapter(getContext(), R.layout.item_trade_smurf, dataList);
        adapter.setOnItemClickListener(position -> {
            TradeSmurfInfoBean bean = dataList.get(position);
            if (bean.getPay_amount() < 50) {//充值总额小于50，则显示不能回收
                ShowToast.showShortToast(getContext(), "该小号充值总额不足50元");
            } else {
                // The success callback marks refresh and reloads from page 1, so the recovered
                // account's row reflects the server's new list.
                new RecoverySubmitDialog(getContext(), notice, bean, () -> {
                    refresh = true;
                    onRefresh();
                }).show();
            }
        });
        recy.setAdapter(adapter);
        recy.setLoadingListener(this);
        recy.setLoadingMoreEnabled(true);
        recy.setPullRefreshEnabled(true);
        // First load, made once the views exist, because getSmurfListData reads the search box.
        getSmurfListData();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and search both land here, so the list is replaced rather than appended.
        page = 1;
        getSmurfListData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request. onError or a non-200 reply gives it back.
        page++;
        getSmurfListData();
    }

    private void getSmurfListData() {
        Map params = new HashMap();
        params.put("page_curr", "" + page);
        params.put("search", edSearch.getText().toString());
        // Page and search are captured at send time, so the callback can tell whether either has
        // changed since.
        final int requestPage = page;
        final String requestSearch = edSearch.getText().toString();
        HttpUtils.getInstance().post(params,
                "Smurf/getRecoverSmurfList",
                new AllCallback<TradeSmurfPageListBean>(TradeSmurfPageListBean.class) {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Both spinners are stopped whichever gesture started the load.
                        recy.loadMoreComplete();
                        recy.refreshComplete();
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (requestPage == page && page > 1) {
                            page--;
                        }
                        ShowToast.showShortToast(MApplication.getInstance(),
                                "数据获取失败，请稍候重试！");
                    }

                    @Override
                    public void onResponse(TradeSmurfPageListBean pageData) {
                        // A reply for an earlier page or search than the one now shown is dropped.
                        if (requestPage != page || !requestSearch.equals(edSearch.getText().toString())) {
                            // Returning here skips loadMoreComplete and refreshComplete, so only
                            // the reply to the latest request stops the spinners.
                            return;
                        }
                        recy.loadMoreComplete();
                        recy.refreshComplete();
                        if (pageData != null) {
                            if (200 == pageData.getCode()) {
                                if (pageData.getData() != null) {
                                    if (page == 1) {
                                        // Page 1 replaces the old rows. The list is cleared before
                                        // the page_total check runs.
                                        dataList.clear();
                                    }
                                    // With page_total 2, a request for page 3 shows the
                                    // no-more-data toast and adds nothing. Page 1 always adds its
                                    // rows, even when page_total is 0.
                                    if (page > pageData.getData().getPage_total() && page > 1) {
                                        ShowToast.showShortToast(MApplication.getInstance(),
                                                "没有更多数据");
                                        return;
                                    }
                                    dataList.addAll(pageData.getData().getInfo());
                                    // The whole list is redrawn because rows may have been cleared
                                    // as well as appended.
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                if (page > 1) {
                                    // As in onError, a failed load-more returns its page number: a
                                    // failed page 4 leaves page at 3.
                                    page--;
                                }
                                ShowToast.showShortToast(MApplication.getInstance(),
                                        "数据获取失败，请稍候重试！");
                            }
                        } else {
                            // A null reply keeps the current page and rows. The spinners were
                            // already stopped above.
                            ShowToast.showShortToast(MApplication.getInstance(),
                                    "数据获取失败，请稍候重试！");
                        }
                    }
                });
    }

    /**
     * Lets the owner reload its own data after this dialog reports that a recovery happened.
     */
    public interface OnRefreshListener {
        void doRefresh();
    }
}
