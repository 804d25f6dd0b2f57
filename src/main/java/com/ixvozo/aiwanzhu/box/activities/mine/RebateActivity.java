/*
 * Shows the user's rebate records as a paged list with pull-to-refresh and load-more, all loaded
 * by getMyRebateListData. That loader uses the shared page counter: onRefresh and onResume reset
 * it to 1, and onLoadMore advances it. A failed request steps the counter back, and a page-1 load
 * replaces list, which the adapter displays. Page 1 also decides whether the notice bar shows,
 * until the user closes it. Item clicks open an info dialog leading to RebateInfoEditActivity,
 * while a child click shows the item's gift codes for copying when it has any.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.RebateInfoBean;
import com.ixvozo.aiwanzhu.box.bean.RebatePageListBean;
import com.ixvozo.aiwanzhu.box.common.adapter.RebateAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.dialogs.RebateCodeDialog;
import com.ixvozo.aiwanzhu.box.dialogs.RebateInfoDialog;
import com.ixvozo.aiwanzhu.box.views.common.EmptyDataView;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import okhttp3.Call;

/**
 * 我的返利
 */
public class RebateActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    /**
     * Views assigned by RebateActivity_ViewBinding.
     */
    @BindView(R.id.rv_content)
    MXRecyclerView rvContent;

    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.notice_line)
    View noticeLine;

    /**
     * Page number sent as page_curr, starting at 1. onError and failed responses step it back
     * after a load-more.
     */
    private int page = 1;
    /**
     * Once true, page-1 loads no longer change the notice bar's visibility.
     */
    private boolean noticeClose = false;
    private RebateAdapter adapter;
    /**
     * Backs the adapter, so click positions index directly into it.
     */
    private List<RebateInfoBean> list = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_rebate);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("我的返利");

        tvNotice.setSelected(true);
        EmptyDataView emptyDataView = new EmptyDataView(RebateActivity.this);
        emptyDataView.setIcon(R.mipmap.img_no_data);
        emptyDataView.setMsg("暂时没有数据哦");
        adapter = new RebateAdapter(RebateActivity.this, R.layout.item_rebate_list, list);
        adapter.addEmptyView(emptyDataView);
        rvContent.setAdapter(adapter);
        rvContent.setLoadingListener(this);
        rvContent.setLoadingMoreEnabled(true);
        rvContent.setPullRefreshEnabled(true);
    }

    @Override
    protected void initData() {
        getMyRebateListData();
    }

    @Override
    protected void initEvent() {
        // The dialog's click callback opens the edit screen for the item's rebate id.
        adapter.setOnItemClickListener(position -> {
            RebateInfoBean infoBean = list.get(position);
            RebateInfoDialog.show(RebateActivity.this, infoBean, v -> {
                Intent intent = new Intent(RebateActivity.this, RebateInfoEditActivity.class);
                intent.putExtra("rebateID", infoBean.getId());
                startActivity(intent);
            });
        });

        adapter.setOnItemChildClickListener((view, position) -> {
            RebateInfoBean infoBean = list.get(position);
            // With at least one gift code, the code dialog copies the chosen code to the
            // clipboard. An item with no codes falls back to the same info dialog as a row click.
            if (infoBean.getGift_code().size() > 0) {
                RebateCodeDialog.show(RebateActivity.this, infoBean, code -> {
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData cd = ClipData.newPlainText("Label", code);
                    cmb.setPrimaryClip(cd);
                    ToastMessage("已复制到粘贴板，可以到游戏中粘贴使用！");
                });
            } else {
                RebateInfoDialog.show(RebateActivity.this, infoBean, v -> {
                    Intent intent = new Intent(RebateActivity.this, RebateInfoEditActivity.class);
                    intent.putExtra("rebateID", infoBean.getId());
                    startActivity(intent);
                });
            }
        });

        imgClose.setOnClickListener(v -> {
            noticeClose = true;
            rlNotice.setVisibility(View.GONE);
            // After closing, the line becomes a 5 dp band in the background colour instead of the
            // 1 dp divider set on page-1 loads.
            noticeLine.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(this, 5)));
            noticeLine.setBackgroundColor(getResources().getColor(R.color.app_bg));
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        getMyRebateListData();
    }

    @Override
    public void onLoadMore() {
        page++;
        getMyRebateListData();
    }

    @Override
    protected void startFunction() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads from page 1, so returning from the edit screen shows current data.
        onRefresh();
    }

    private void getMyRebateListData() {
        Map<String, String> params = new HashMap<>();
        params.put("page_curr", page + "");
        HttpUtils.getInstance().post(params, "Personal/myRebateLogList", new AllCallback<RebatePageListBean>(RebatePageListBean.class) {

            @Override
            public void onError(Call call, Exception e) {
                rvContent.loadMoreComplete();
                rvContent.refreshComplete();
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(RebatePageListBean response) {
                rvContent.loadMoreComplete();
                rvContent.refreshComplete();
                // A null or non-200 reply keeps the current list, and the server message is shown
                // when there is a reply.
                if (response == null || !(200 == response.getCode())) {
                    if (page > 1) {
                        page--;
                    }
                    if (response != null) {
                        ToastMessage(response.getMessage());
                    }
                    return;
                }
                if (response.getData() == null)
                    return;
                if (page == 1) {
                    // Refresh replaces the list instead of appending to it.
                    list.clear();
                    if (!noticeClose) {
                        // The bar and its divider show only when page 1 has at least one record.
                        if (response.getData().getInfo().size() <= 0) {
                            rlNotice.setVisibility(View.GONE);
                            noticeLine.setVisibility(View.GONE);
                        } else {
                            rlNotice.setVisibility(View.VISIBLE);
                            noticeLine.setVisibility(View.VISIBLE);
                            noticeLine.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(RebateActivity.this, 1)));
                            noticeLine.setBackgroundColor(getResources().getColor(R.color.divide_line));
                        }
                    }
                }
                // A page past page_total appends nothing. With page_total 3, a load-more for page
                // 4 returns here and leaves the list unchanged.
                if (page > response.getData().getPage_total() && page > 1) {
                    return;
                }
                list.addAll(response.getData().getInfo());
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 101 reloads from page 1.
        if (101 == resultCode) {
            page = 1;
            getMyRebateListData();
        }
    }
}
