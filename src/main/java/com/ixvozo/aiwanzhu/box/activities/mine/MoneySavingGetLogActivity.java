/*
 * Shows the user's daily-welfare claim history as a paged list with pull-to-refresh and load-more.
 * initData loads the first page. onRefresh resets page to 1 and onLoadMore increments it, then
 * both call getDailyList, which posts page_curr to "Personal/getVipDailyWelfareLog" and merges the
 * reply into list, the list the adapter displays. The page field is the last requested page; on
 * page 1 the reply replaces the list, and on later pages it is appended.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.MoneySavingDailyLogItemBean;
import com.ixvozo.aiwanzhu.box.bean.MoneySavingDailyLogPageListBean;
import com.ixvozo.aiwanzhu.box.common.adapter.MoneySavingDailyLogAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.views.common.EmptyDataView;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MoneySavingGetLogActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.rv_content)
    MXRecyclerView rvContent;

    private MoneySavingDailyLogAdapter adapter;
    private List<MoneySavingDailyLogItemBean> list = new ArrayList<>();
    /**
     * One-based number of the latest requested page. The callbacks read it when the reply arrives.
     */
    private int page = 1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_money_saving_get_log);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("领取记录");

        rvContent.setPullRefreshEnabled(true);
        rvContent.setLoadingMoreEnabled(true);
        rvContent.setLoadingListener(this);

        adapter = new MoneySavingDailyLogAdapter(this, R.layout.item_money_saving_daily, list);
        EmptyDataView view = new EmptyDataView(getActivity());
        view.setMsg("亲，没有发现任何记录哦~");
        view.setIcon(R.mipmap.img_no_data);
        adapter.addEmptyView(view);
        rvContent.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getDailyList();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    @Override
    public void onRefresh() {
        page = 1;
        getDailyList();
    }

    @Override
    public void onLoadMore() {
        page += 1;
        getDailyList();
    }

    /**
     * 每日福利记录
     */
    private void getDailyList() {
        Map<String, String> param = new HashMap<>();
        param.put("page_curr", "" + page);

        HttpUtils.getInstance().post(param, "Personal/getVipDailyWelfareLog", new AllCallback<MoneySavingDailyLogPageListBean>(MoneySavingDailyLogPageListBean.class) {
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
            public void onResponse(MoneySavingDailyLogPageListBean dataBean) {
                // Both loading indicators are stopped, because the same request serves refresh and
                // load-more and either spinner may be showing.
                rvContent.loadMoreComplete();
                rvContent.refreshComplete();
                if (dataBean == null) {
                    return;
                }
                if (200 == dataBean.getCode()) {
                    if (dataBean.getData() == null) {
                        return;
                    }
                    // Only page 1 clears the list, so a refresh replaces the rows and later pages
                    // add to them.
                    if (page == 1) {
                        list.clear();
                    }
                    // A page beyond page_total shows a toast and adds nothing, e.g. page_total 2
                    // and page 3. The page > 1 test keeps a first page with page_total 0 from
                    // being treated as past the end.
                    if (page > dataBean.getData().getPage_total() && page > 1) {
                        ToastMessage("没有更多数据哦~");
                        return;
                    }

                    list.addAll(dataBean.getData().getInfo());
                    adapter.notifyDataSetChanged();

                } else {
                    ToastMessage(dataBean.getMessage());
                }
            }
        });
    }
}
