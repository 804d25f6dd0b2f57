/*
 * Loads the user's recoverable accounts page by page from Smurf/getRecoverSmurfList into a list
 * shown under a header with rule and search entries. onResume and pull-to-refresh reset to page 1,
 * while load-more advances the page. Every answer goes through one callback that either replaces
 * or extends dataList. The page counter, dataList and the notice texts are shared between the
 * callbacks, the click handlers and the dialogs. After a successful submit, or a search dialog
 * finishes, the list is reloaded from page 1.
 */
package com.ixvozo.aiwanzhu.box.views.tabbar;

import android.app.AlertDialog;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.trade.RecoveryLogActivity;
import com.ixvozo.aiwanzhu.box.bean.TradeSmurfInfoBean;
import com.ixvozo.aiwanzhu.box.bean.TradeSmurfPageListBean;
import com.ixvozo.aiwanzhu.box.common.adapter.TradeSmurfAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseDialog;
import com.ixvozo.aiwanzhu.box.common.base.BaseFragment;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.dialogs.RecoverySmurfDialog;
import com.ixvozo.aiwanzhu.box.dialogs.RecoverySubmitDialog;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 小号回收：lists the user's accounts that can be recovered, shows the recovery rules, and lets a
 * qualifying account be submitted. It is the fifth tab when MApplication.IS_BD_EXAMINE is set, and
 * RecoverySmurfActivity hosts it elsewhere.
 */
public class RecoverySingleFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.tv_recovery_log)
    TextView tvRecoveryLog;
    @BindView(R.id.rv_content)
    MXRecyclerView rvContent;
    private LinearLayout llRule;
    /**
     * The adapter holds this same list instance, so it is cleared and appended in place and must
     * never be reassigned.
     */
    private List<TradeSmurfInfoBean> dataList = new ArrayList<>();
    private String[] notice;
    private TradeSmurfAdapter adapter;
    private RecoverySmurfDialog alert;
    /**
     * Page number for the next request, starting at 1. onRefresh resets it, onLoadMore raises it
     * before the call, and a failed load-more lowers it again.
     */
    private int page = 1;
    private LinearLayout llSearch;
    private View headView;

    @Override
    protected void setContentView() {
        setContentView(R.layout.frag_recovery_smurf);
    }

    @Override
    protected void initUI() {
        // llRule and llSearch are in the separately inflated header, not the page layout.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.view_header_recovery_smurf, null);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        llRule = headView.findViewById(R.id.ll_rule);
        llSearch = headView.findViewById(R.id.ll_search);

        // dataList is passed by reference here, which is how notifyDataSetChanged later shows the
        // rows added by getRecoveryData.
        adapter = new TradeSmurfAdapter(getContext(), R.layout.item_trade_smurf, dataList);
        rvContent.addHeaderView(headView);
        rvContent.setAdapter(adapter);
        rvContent.setLoadingListener(this);
        rvContent.setLoadingMoreEnabled(true);
        rvContent.setPullRefreshEnabled(true);
    }

    @Override
    protected void initData() {
        // Index 0 is the rule text for the rules dialog. Index 1 is the note passed to the search
        // and submit dialogs. Each successful list response replaces both.
        notice = new String[2];

        notice[0] = "累计实际充值满50元的小号，可按实际充值5%金额回收平台币！回收的平台币仅可用作游戏充值与赎回小号，不可用于购买小号，平台币不可提现。回收后24小时内可赎回，逾期不可赎回。赎回小号将收取回收价3%的平台币手续费（最低0.1个）。如有任何疑问，可联系客服咨询！";
        notice[1] = "注：小号回收后，所有区服角色都将无法登录。在24小时内可将回收的小号赎回，逾期不可赎回并失去该小号的所有权。赎回小号将收取回收价3%的平台币手续费（最低0.1个）。";
    }

    @Override
    protected void initEvent() {
        tvRecoveryLog.setOnClickListener(view -> myStartActivity(RecoveryLogActivity.class));

        llRule.setOnClickListener(view -> showKnowDia());

        llSearch.setOnClickListener(view -> showAccountDia());

        adapter.setOnItemClickListener(position -> {
            TradeSmurfInfoBean bean = dataList.get(position);

            // This 50 threshold matches the minimum recharge stated in notice[0].
            if (bean.getPay_amount() < 50.0f) {
                ToastMessage("该小号充值总额不足50元");
            } else {
                // The callback runs after a submission and reloads from page 1, so the submitted
                // account's new state is fetched from the server.
                new RecoverySubmitDialog(getContext(), notice[1], bean, () -> {
                    onRefresh();
                }).show();
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded every time the fragment resumes, for example on returning from
        // RecoveryLogActivity, so any deeper pages loaded earlier are dropped.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getRecoveryData();
    }

    @Override
    public void onLoadMore() {
        // For example, on page 2 this asks for page 3. If that call fails, onError brings page
        // back to 2.
        page++;
        getRecoveryData();
    }

    private void showAccountDia() {
        alert = new RecoverySmurfDialog(getContext(), notice[1], () -> {
            onRefresh();
        });

        alert.show();
    }

    private void showKnowDia() {
        AlertDialog dialog = BaseDialog.createDialog(getContext(), R.layout.dia_recovery_know, Gravity.CENTER);

        TextView tvDesc = dialog.findViewById(R.id.tv_recovery_desc);
        TextView knowBtn = dialog.findViewById(R.id.tv_know_btn);

        tvDesc.setText(Html.fromHtml(notice[0]));
        knowBtn.setOnClickListener(v -> dialog.dismiss());
    }

    private void getRecoveryData() {
        Map<String, String> map = new HashMap<>();
        map.put("page_curr", page + "");
        HttpUtils.getInstance().post(map, "Smurf/getRecoverSmurfList", new AllCallback<TradeSmurfPageListBean>(TradeSmurfPageListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                // The answer arrives later on the main thread, so the bound view is checked before
                // it is touched.
                if (rvContent != null) {
                    rvContent.loadMoreComplete();
                    // One callback serves both refresh and load-more, so both spinners are stopped
                    // whichever one started the call.
                    rvContent.refreshComplete();
                }
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(TradeSmurfPageListBean bean) {
                if (rvContent == null) {
                    return;
                }
                rvContent.loadMoreComplete();
                rvContent.refreshComplete();

                // A null bean means the body was empty. Nothing changes then, apart from the
                // spinners stopping above.
                if (bean != null) {
                    if (bean.getCode() == 200) {

                        // the server sends both notice texts joined by '|'
                        notice = bean.getMessage().split("\\|");

                        if (page == 1) {
                            // Rows are cleared only after a 200 answer, so a failed refresh leaves
                            // the old rows on screen.
                            dataList.clear();
                        }
                        // With page_total 3, a load-more that asks for page 4 shows the toast and
                        // adds nothing. Page 1 is never stopped here, even when page_total is 0.
                        if (page > bean.getData().getPage_total() && page > 1) {
                            ToastMessage("没有更多数据");
                            return;
                        }
                        dataList.addAll(bean.getData().getInfo());
                        adapter.notifyDataSetChanged();
                    } else {
                        // Any code other than 200 shows the server's message and leaves the list
                        // and the notice texts as they were.
                        ToastMessage(bean.getMessage());
                    }
                }
            }
        });
    }
}
