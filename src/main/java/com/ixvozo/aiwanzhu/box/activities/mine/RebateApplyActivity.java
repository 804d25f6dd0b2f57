/*
 * Lists the rebates the logged-in user can still apply for and reloads them from the server on
 * every resume. The response replaces the whole list backing the adapter. Tapping an item opens
 * MessageListActivity with that item's game, order and role fields as extras. The title bar's
 * right text opens RebateActivity to show past applications.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.message.MessageListActivity;
import com.ixvozo.aiwanzhu.box.bean.RebateCanApplyListBean;
import com.ixvozo.aiwanzhu.box.bean.RebateCanApplyListDataBean;
import com.ixvozo.aiwanzhu.box.common.adapter.RebateCanApplyAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.views.common.EmptyDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 返利申请
 */
public class RebateApplyActivity extends BaseActivity {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    private RebateCanApplyAdapter adapter;
    private List<RebateCanApplyListDataBean> list = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_rebate_apply);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("返利申请");
        // The title bar's right text, "申请记录", opens the list of past applications.
        setTitleRightText("申请记录", view -> {
            Intent intent = new Intent(RebateApplyActivity.this, RebateActivity.class);
            startActivity(intent);
        });

        EmptyDataView emptyDataView = new EmptyDataView(getActivity());
        emptyDataView.setIcon(R.mipmap.img_no_data);
        emptyDataView.setMsg("暂时没有可申请的返利");
        adapter = new RebateCanApplyAdapter(RebateApplyActivity.this, R.layout.item_rebate_apply, list);
        adapter.addEmptyView(emptyDataView);
        rvContent.setLayoutManager(new LinearLayoutManager(RebateApplyActivity.this, RecyclerView.VERTICAL, false));
        rvContent.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        // Every field comes from the tapped item and is passed as a separate extra.
        adapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getActivity(), MessageListActivity.class);
            intent.putExtra("appid", list.get(position).getAppid());
            intent.putExtra("app_icon", list.get(position).getApp_icon());
            intent.putExtra("app_name", list.get(position).getApp_name());
            intent.putExtra("sub_name", list.get(position).getSub_name());
            intent.putExtra("order_amount", list.get(position).getOrder_amount());
            intent.putExtra("order_date", list.get(position).getOrder_date());
            intent.putExtra("server_name", list.get(position).getServer_name());
            intent.putExtra("role_id", list.get(position).getRole_id());
            intent.putExtra("role_name", list.get(position).getRole_name());
            startActivity(intent);

        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void startFunction() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading happens here instead of in initData, so the list refreshes each time the screen
        // comes back.
        getMyRebateCanApplyListData();
    }

    private void getMyRebateCanApplyListData() {

        // A logged-out user sends no request, so the list keeps whatever it last showed.
        if (!MApplication.getInstance().getUserIsLogin()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        HttpUtils.getInstance().post(params, "Personal/myRebateCanApplyList", new AllCallback<RebateCanApplyListBean>(RebateCanApplyListBean.class) {

            @Override
            public void onResponse(RebateCanApplyListBean response) {
                // A null or non-200 reply leaves the list as it is, and onError does nothing.
                if (response == null) {
                    return;
                }
                if (200 == response.getCode()) {
                    // Replaces the whole list, since this endpoint has no paging.
                    list.clear();
                    list.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });

    }
}
