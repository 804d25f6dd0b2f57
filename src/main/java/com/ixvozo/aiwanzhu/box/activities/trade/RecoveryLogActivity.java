/*
 * Shows the user's recovery records as a paged list with a header, pull-to-refresh and load-more.
 * initData calls onRefresh, which resets page to 1, and onLoadMore increments page. Both then call
 * getRecoveryLogData, which posts page_curr. Page 1 replaces dataList and later pages append to
 * it. Redeem, which is confirmed through a dialog, and delete each post the record id, and a 200
 * reply reloads from page 1.
 */
package com.ixvozo.aiwanzhu.box.activities.trade;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.BaseBean;
import com.ixvozo.aiwanzhu.box.bean.RecoveryLogInfoBean;
import com.ixvozo.aiwanzhu.box.bean.RecoveryLogPageListBean;
import com.ixvozo.aiwanzhu.box.common.adapter.RecoveryLogAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.base.BaseDialog;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RecoveryLogActivity extends BaseActivity implements XRecyclerView.LoadingListener{
    @BindView(R.id.rv_content)
    MXRecyclerView rvContent;
    /**
     * The adapter is built on this same list, so it is changed in place and then
     * notifyDataSetChanged is called; assigning a new list would leave the adapter showing the old
     * one.
     */
    private List<RecoveryLogInfoBean> dataList = new ArrayList<>();
    private RecoveryLogAdapter adapter;
    private View headView;
    /**
     * Holds the 1-based page to request. It is changed before each request and handed back when a
     * load-more fails.
     */
    private int page = 1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_recovery_log);


        // Inflating with a null parent drops the root's layout params from the XML, so full-width,
        // wrap-height params are set by hand.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_header_recovery_log, null);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("我的回收记录");

        adapter = new RecoveryLogAdapter(this,R.layout.item_recovery_smurf,dataList);

        rvContent.addHeaderView(headView);
        rvContent.setAdapter(adapter);
        rvContent.setLoadingListener(this);
        rvContent.setLoadingMoreEnabled(true);
        rvContent.setPullRefreshEnabled(true);
    }

    @Override
    protected void initData() {
        onRefresh();
    }

    @Override
    protected void initEvent() {
        adapter.setOnItemChildClickListener((view, position) -> {
            RecoveryLogInfoBean record= dataList.get(position);
            if (view.getId() == R.id.tv_redeem){
                // Redeem only acts on status 1 and delete only on status 3; taps on other records
                // do nothing.
                if (record.getStatus() == 1){
                    BaseDialog.createAlertDialog(this, "温馨提示", "赎回小号将收取回收价3%的猪猪币手续费（最低0.1个），是否花费<font color='#EB4F4D'>" + record.getBuy_amount() + "个猪猪币</font>赎回当前小号？", "确定", "取消", which -> {
                        // The dialog callback's which value of 1 is treated as the confirm button;
                        // any other value cancels.
                        if (which == 1){
                            recoveryRedeem(record.getId());
                        }
                    });
                }
            }else if (view.getId() == R.id.tv_delete){
                if (record.getStatus() == 3){
                    recoveryDelete(record.getId());
                }
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    @Override
    public void onRefresh() {
        page = 1;
        getRecoveryLogData();
    }

    @Override
    public void onLoadMore() {
        page++;
        getRecoveryLogData();
    }


    private void getRecoveryLogData() {
        Map<String, String> map = new HashMap<>();
        map.put("page_curr", page + "");
        HttpUtils.getInstance().post(map, "Smurf/getSmurfRecoverList", new AllCallback<RecoveryLogPageListBean>(RecoveryLogPageListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                // Both completions are signalled because the failed request may have come from
                // either a refresh or a load-more.
                rvContent.loadMoreComplete();
                rvContent.refreshComplete();
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(RecoveryLogPageListBean bean) {
                rvContent.loadMoreComplete();
                rvContent.refreshComplete();

                if (bean != null) {
                    if (200 == bean.getCode()) {
                        // The list is cleared before the page check, so the page-1 results always
                        // replace the old rows, even when they are empty.
                        if (page == 1) {
                            dataList.clear();
                        }
                        // For example, with page_total 3, a load-more for page 4 shows the toast
                        // and appends nothing. The page > 1 guard lets page 1 through even when
                        // page_total is 0.
                        if (page > bean.getData().getList().getPage_total() && page > 1) {
                            ToastMessage("没有更多数据");
                            return;
                        }
                        dataList.addAll(bean.getData().getList().getInfo());
                        adapter.notifyDataSetChanged();
                    } else {
                        // A non-200 code shows the server message and leaves the list unchanged; a
                        // null bean is ignored without feedback.
                        ToastMessage(bean.getMessage());
                    }
                }
            }
        });
    }

    private void recoveryRedeem(String id){
        Map<String,String> map = new HashMap<>();
        map.put("id",id);

        // Any reply message is toasted, and only code 200 triggers a full reload so the record's
        // new status shows.
        HttpUtils.getInstance().post(map, "Smurf/smurfBuyBackDo", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onResponse(BaseBean bean) {
                if (bean != null){
                    ToastMessage(bean.getMessage());

                    if (200 == bean.getCode()){
                        onRefresh();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    private void recoveryDelete(String id){
        Map<String,String> map = new HashMap<>();
        map.put("id",id);

        // Works like redeem: the message is toasted and a 200 reply reloads from page 1.
        HttpUtils.getInstance().post(map, "Smurf/smurfRecoverLogRemove", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onResponse(BaseBean bean) {
                if (bean != null){
                    ToastMessage(bean.getMessage());

                    if (200 == bean.getCode()){
                        onRefresh();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }
}
