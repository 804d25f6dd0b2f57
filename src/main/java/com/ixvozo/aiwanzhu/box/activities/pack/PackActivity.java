package com.ixvozo.aiwanzhu.box.activities.pack;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.PackMineInfoBean;
import com.ixvozo.aiwanzhu.box.bean.PackMinePageListBean;
import com.ixvozo.aiwanzhu.box.common.adapter.PackMineAdapter;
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

/**
 * Paged list of the user's own gift packs. Pull-to-refresh reloads page 1 and load-more asks for
 * the next page.
 */
public class PackActivity extends BaseActivity implements XRecyclerView.LoadingListener {


    @BindView(R.id.rv_content)
    MXRecyclerView rvContent;
    private PackMineAdapter adapter;
    private List<PackMineInfoBean> list = new ArrayList<>();
    private int page = 1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_pack);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("我的礼包");
        EmptyDataView emptyView = new EmptyDataView(getActivity());
        emptyView.setIcon(R.mipmap.img_no_data);
        emptyView.setMsg("暂时没有数据哦");
        adapter = new PackMineAdapter(this, R.layout.item_pack_mine, list);
        adapter.addEmptyView(emptyView);
        rvContent.setAdapter(adapter);
        rvContent.setLoadingListener(this);
        rvContent.setLoadingMoreEnabled(true);
        rvContent.setPullRefreshEnabled(true);
    }

    @Override
    protected void startFunction() {

    }

    @Override
    protected void initData() {
        getPackMineListData();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onRefresh() {
        // Reset before the request. Rows are cleared only when the page-1 response arrives, so old
        // rows stay on screen until then.
        page = 1;
        getPackMineListData();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request. The response handler reads this same field to decide on
        // clearing and on the end-of-list check.
        page += 1;
        getPackMineListData();
    }

    //获取我的礼包列表数据
    private void getPackMineListData() {
        Map<String, String> map = new HashMap<>();
        map.put("page_curr", page + "");
        HttpUtils.getInstance().post(map, "Game/giftMyList", new AllCallback<PackMinePageListBean>(PackMinePageListBean.class) {
            @Override
            public void onResponse(PackMinePageListBean response) {
                //刷新加载控件
                if (rvContent != null) {
                    // Both are stopped because the callback cannot tell whether a refresh or a
                    // load-more started it. The null check covers a response that arrives after
                    // unbind cleared the view.
                    rvContent.loadMoreComplete();
                    rvContent.refreshComplete();
                }
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            if (page == 1) {
                                list.clear();
                            }
                            //设置数据
                            if (page > response.getData().getPage_total() && page > 1) {
                                ToastMessage("没有更多数据");
                                return;
                            }
                            list.addAll(response.getData().getInfo());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // Non-200 codes show the server message. A null response shows nothing.
                        ToastMessage(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                if (rvContent != null) {
                    rvContent.loadMoreComplete();
                    rvContent.refreshComplete();
                }
            }
        });
    }


}
