/*
 * Invitation leaderboard. One request fills a list adapter with ranked users, shows the
 * first-ranked user's name and avatar in the header, and stores an intro text that the intro
 * button displays in a dialog. Pull-to-refresh and load-more are switched off, so the list is
 * loaded only once, from initData. An empty view stands in while there are no rows, and back
 * closes the screen.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.InviteRankListBean;
import com.ixvozo.aiwanzhu.box.bean.InviteRankListItemBean;
import com.ixvozo.aiwanzhu.box.common.adapter.InviteRankListAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.base.BaseDialog;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.utils.GlideImageLoadUtils;
import com.ixvozo.aiwanzhu.box.views.common.CircleOutSideImageView;
import com.ixvozo.aiwanzhu.box.views.common.EmptyDataView;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 邀请排行榜
 */
public class InviteRankActivity extends BaseActivity {

    /**
     * Built over rankList, so rows appended there appear after notifyDataSetChanged.
     */
    private InviteRankListAdapter adapter;

    /**
     * Set from the rank response. The intro dialog shows whatever text was last received, and
     * nothing before one arrives.
     */
    private String descIntro = "";

    @BindView(R.id.img_head)
    CircleOutSideImageView imgHead;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.rv_content)
    MXRecyclerView rvContent;

    /**
     * Backing list of the adapter; rows are only appended and never cleared.
     */
    private List<InviteRankListItemBean> rankList = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_invite_rank);
    }

    @Override
    protected void initUI() {
        // Both are off, so the single request made in initData is the only load.
        rvContent.setPullRefreshEnabled(false);
        rvContent.setLoadingMoreEnabled(false);
        adapter = new InviteRankListAdapter(this, R.layout.item_invite_rank, rankList);
        // Shown by the adapter while it has no rows, so it stays in view after a failed or empty
        // response.
        EmptyDataView emptyDataView = new EmptyDataView(getActivity());
        emptyDataView.setMsg("暂时没有数据哦~");
        emptyDataView.setIcon(R.mipmap.img_no_data);
        adapter.addEmptyView(emptyDataView);
        rvContent.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getRankListData();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    @OnClick({R.id.img_back, R.id.img_intro})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            //返回按钮
            finish();
        } else if (view.getId() == R.id.img_intro) {
            //介绍
            showIntroDia(descIntro);
        }
    }

    private void showIntroDia(String text) {
        final AlertDialog dia = BaseDialog.createDialog(this, R.layout.dia_help_and_intro, Gravity.CENTER);
        TextView tvIntro = dia.findViewById(R.id.tv_content);
        TextView tvClose = dia.findViewById(R.id.tv_btn);
        // The intro text is parsed as HTML, and the close button only dismisses the dialog.
        tvIntro.setText(Html.fromHtml(text));
        tvClose.setOnClickListener(v -> dia.dismiss());
    }

    private void getRankListData() {
        // An empty map means the request carries no parameters.
        HashMap<String, String> map = new HashMap<>();
        HttpUtils.getInstance().post(map, "Personal/inviteRank",
                new AllCallback<InviteRankListBean>(InviteRankListBean.class) {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Both loading states are ended first on both error and success, so the
                        // list's indicators reset whatever the outcome.
                        rvContent.loadMoreComplete();
                        rvContent.refreshComplete();
                        ToastMessage("出错啦，请稍候重试");
                    }

                    @Override
                    public void onResponse(InviteRankListBean result) {
                        rvContent.loadMoreComplete();
                        rvContent.refreshComplete();
                        if (result != null) {
                            if (200 == result.getCode()) {
                                if (result.getData() != null) {
                                    descIntro = result.getData().getDesc();
                                    List<InviteRankListItemBean> dataList = result.getData().getRank_list();
                                    //第一名展示在封面
                                    if (!dataList.isEmpty()) {
                                        tvName.setText(dataList.get(0).getUser_name());
                                        if (!TextUtils.isEmpty(dataList.get(0).getUser_name())) {
                                            tvName.setText(dataList.get(0).getUser_name() + "占领了封面");
                                        }
                                        if (!TextUtils.isEmpty(dataList.get(0).getUser_header())) {
                                            GlideImageLoadUtils.showImageViewToCircle(getActivity(),
                                                    R.mipmap.icon_avatar_default, dataList.get(0).getUser_header(), imgHead);
                                        }
                                    }
                                    // All rows, including the first one shown in the header, go
                                    // into the list.
                                    rankList.addAll(dataList);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // Codes other than 200 show the server's message.
                                ToastMessage(result.getMessage());
                            }
                        } else {
                            ToastMessage("获取数据失败，请稍后重试");
                        }
                    }
                });
    }
}
