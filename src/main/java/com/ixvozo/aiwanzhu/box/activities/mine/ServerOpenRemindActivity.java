/*
 * Loads the server-opening reminder list from Personal/openRemindList page by page into a
 * pull-to-refresh list, and lets each row set or cancel a reminder. The shared page counter and
 * the list field drive everything: refresh resets page to 1, load-more raises it, and a reply for
 * page 1 replaces the rows while later pages append. The row callbacks remind and notRemind send a
 * user who is not logged in to LoginActivity. Otherwise they post to Game/gameOpenRemindAdd or
 * Game/gameOpenRemindDel and, on code 200, reload from page 1. Tapping a row opens a native or H5
 * game detail screen, chosen by the row's type.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.game.GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.activities.game.H5GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.activities.login.LoginActivity;
import com.ixvozo.aiwanzhu.box.bean.BaseDataBean;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.bean.CollectionPageListBean;
import com.ixvozo.aiwanzhu.box.common.adapter.ServerOpenRemindAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.utils.ToolsUtil;
import com.ixvozo.aiwanzhu.box.views.common.EmptyDataView;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 开服提醒
 */
public class ServerOpenRemindActivity extends BaseActivity implements XRecyclerView.LoadingListener, ServerOpenRemindAdapter.OnItemClickListener {

    @BindView(R.id.rl_notice)
    RelativeLayout noticeLayout;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.notice_line)
    View noticeLine;

    @BindView(R.id.rv_content)
    MXRecyclerView rvContent;


    private ServerOpenRemindAdapter adapter;
    /**
     * Backing rows shared with the adapter and the item click handler; it is changed in place and
     * then announced with notifyDataSetChanged, so both read the same entries.
     */
    private List<CollectionInfoBean> list = new ArrayList<>();

    /**
     * Page number sent as page_curr: it starts at 1, is reset by refresh and by a successful
     * reminder change, and is raised by load-more.
     */
    private int page = 1;


    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_open_server_remind);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("开服提醒");
        rvContent.setPullRefreshEnabled(true);
        rvContent.setLoadingMoreEnabled(true);
        rvContent.setLoadingListener(this);
        // The activity itself is passed as the adapter's OnItemClickListener, which is how rows
        // reach remind and notRemind below.
        adapter = new ServerOpenRemindAdapter(this, R.layout.item_server_open, list, this);
        EmptyDataView emptyDataView = new EmptyDataView(getActivity());
        emptyDataView.setMsg("暂时没有数据哦~");
        emptyDataView.setIcon(R.mipmap.img_no_data);
        // Registered with the adapter as its empty-state view, carrying the no-data message and
        // icon.
        adapter.addEmptyView(emptyDataView);
        rvContent.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getOpenListData();
    }

    @Override
    protected void initEvent() {
        // Uses the adapter built in initUI, so initUI must run before this. Type 1 opens
        // GameDetailsActivity and type 2 opens H5GameDetailsActivity, both with the row id as
        // gameId; any other type does nothing.
        adapter.setOnItemClickListener((position) -> {
            int type = list.get(position).getType();
            Bundle bundle = new Bundle();
            bundle.putString("gameId", list.get(position).getId());
            if (type == 1) {
                myStartActivity(GameDetailsActivity.class, bundle);
            } else if (type == 2) {
                myStartActivity(H5GameDetailsActivity.class, bundle);
            }
        });

        // Closing the notice hides its bar and turns the divider into a 5dp strip in the app
        // background colour.
        imgClose.setOnClickListener(view -> {
            noticeLayout.setVisibility(View.GONE);
            noticeLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ToolsUtil.dip2px(this, 5.0f)));
            noticeLine.setBackgroundColor(getResources().getColor(R.color.app_bg));
        });
    }

    @Override
    protected void startFunction() {

    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the reply clear the list instead of appending to it.
        page = 1;
        getOpenListData();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so getOpenListData asks for the next page, e.g. 2 after the
        // first load.
        page++;
        getOpenListData();
    }

    /**
     * 开服列表
     */
    private void getOpenListData() {
        Map<String, String> map = new HashMap<>();
        map.put("page_curr", page + "");
        // Only page_curr is sent, and one callback serves first load, refresh and load-more,
        // telling them apart by the current page.
        HttpUtils.getInstance().post(map, "Personal/openRemindList", new AllCallback<CollectionPageListBean>(CollectionPageListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                // Both the load-more and refresh indicators are stopped on every outcome,
                // whichever action started the request.
                rvContent.loadMoreComplete();
                rvContent.refreshComplete();
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(CollectionPageListBean bean) {
                rvContent.loadMoreComplete();
                rvContent.refreshComplete();
                if (null != bean) {
                    if (200 == bean.getCode()) {
                        if (null != bean.getData()) {
                            // Page 1 replaces the rows and later pages append, e.g. page 2's rows
                            // go after page 1's. A null bean, or null data with code 200, leaves
                            // the list as it was and shows no message.
                            if (page == 1)
                                list.clear();
                            list.addAll(bean.getData().getInfo());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // Any code other than 200 shows the server's own message.
                        ToastMessage(bean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 开服提醒
     */
    private void openServiceRemind(Map<String, String> map) {
        // On code 200 the list reloads from page 1 so the row shows its new reminder state; a
        // network error shows nothing.
        HttpUtils.getInstance().post(map, "Game/gameOpenRemindAdd", new AllCallback<BaseDataBean>(BaseDataBean.class) {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseDataBean bean) {
                if (null != bean) {
                    if (200 == bean.getCode()) {
                        page = 1;
                        getOpenListData();
                    } else {
                        ToastMessage(bean.getMessage());
                    }
                } else {
                    ToastMessage("设置提醒失败，请稍后重试");
                }
            }
        });
    }

    /**
     * 取消开服提醒
     */
    private void openServiceNotRemind(Map<String, String> map) {
        // Works like openServiceRemind, but uses the cancel endpoint and the remind id; success
        // also reloads from page 1.
        HttpUtils.getInstance().post(map, "Game/gameOpenRemindDel", new AllCallback<BaseDataBean>(BaseDataBean.class) {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseDataBean bean) {
                if (null != bean) {
                    if (200 == bean.getCode()) {
                        page = 1;
                        getOpenListData();
                    } else {
                        ToastMessage(bean.getMessage());
                    }
                } else {
                    ToastMessage("取消提醒失败，请稍后重试");
                }
            }
        });
    }


    @Override
    public void remind(String openId) {
        // Without login the user is sent to LoginActivity and no request goes out; otherwise the
        // open id is posted as open_id.
        if (!MApplication.getInstance().getUserIsLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("open_id", "" + openId);
            openServiceRemind(map);
        }
    }

    @Override
    public void notRemind(String remindId) {
        // Same login gate as remind; the reminder's own id is posted as remind_id to cancel it.
        if (!MApplication.getInstance().getUserIsLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("remind_id", remindId);
            openServiceNotRemind(map);
        }
    }
}
