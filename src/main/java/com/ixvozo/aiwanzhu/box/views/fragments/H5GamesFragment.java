/*
 * Shows a paged list of H5 games, fetched by POST from "Game/" plus the act value, and opens a
 * game's details or its play page. The page field is shared by onResume, onRefresh, onLoadMore,
 * refreshData and onActivityResult. Each of them sets or advances it and then calls
 * getH5GamesListData, whose callback either replaces dataList (page 1) or appends to it. Tapping a
 * row's child view needs a logged-in user. It asks the server for a play URL and opens it in
 * H5WebActivity with request code 101. A result code of 101 reloads page 1.
 */
package com.ixvozo.aiwanzhu.box.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.game.H5GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.activities.game.H5WebActivity;
import com.ixvozo.aiwanzhu.box.activities.login.LoginActivity;
import com.ixvozo.aiwanzhu.box.bean.BaseDataBean;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.bean.CollectionPageListBean;
import com.ixvozo.aiwanzhu.box.common.adapter.H5GamesAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseFragment;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.views.common.EmptyDataView;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class H5GamesFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.rv_content)
    MXRecyclerView rvContent;

    /**
     * Endpoint suffix: act = x requests "Game/x". Set from the "act" argument in initData and
     * replaced by refreshData.
     */
    private String act;
    private H5GamesAdapter adapter;
    /**
     * 1-based page number sent as page_curr. Reset to 1 for a reload, raised by one for load-more,
     * and lowered again after a failed load-more.
     */
    private int page = 1;

    /**
     * The same list instance the adapter renders. Click positions index into it, so it is only
     * cleared or extended in place and then followed by notifyDataSetChanged.
     */
    private List<CollectionInfoBean> dataList = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.frag_h5_games_list);
    }

    @Override
    protected void initUI() {
        EmptyDataView emptyDataView = new EmptyDataView(getActivity());
        emptyDataView.setMsg("暂时没有数据哦~");
        emptyDataView.setIcon(R.mipmap.img_no_data);
        adapter = new H5GamesAdapter(getContext(), R.layout.item_h5_games, dataList);
        adapter.addEmptyView(emptyDataView);
        rvContent.setAdapter(adapter);
        // Routes pull-to-refresh and load-more gestures to onRefresh and onLoadMore below.
        rvContent.setLoadingListener(this);
        rvContent.setLoadingMoreEnabled(true);
        rvContent.setPullRefreshEnabled(true);
    }

    @Override
    protected void initData() {
        // Requires an arguments Bundle; getArguments() returns null when none was set, and this
        // line would then throw.
        act = getArguments().getString("act");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the first page, so the list is replaced rather than extended.
        page = 1;
        getH5GamesListData();
    }

    @Override
    protected void initEvent() {
        adapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            // The position comes from the adapter and is used directly as an index into dataList.
            bundle.putString("gameId", dataList.get(position).getId());
            myStartActivity(H5GameDetailsActivity.class, bundle);
        });
        adapter.setOnItemChildClickListener((view, position) -> {
            CollectionInfoBean bean = dataList.get(position);
            // A user who is not logged in is sent to LoginActivity and no URL is requested; after
            // logging in, the row must be tapped again.
            if (!MApplication.getInstance().getUserIsLogin()) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                getGameUrl(bean.getId(), bean.getName());
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        getH5GamesListData();
    }

    @Override
    public void onLoadMore() {
        page++;
        getH5GamesListData();
    }

    @Override
    protected void startFunction() {
    }

    public void refreshData(String act) {
        page = 1;
        this.act = act;
        getH5GamesListData();
    }

    /**
     * 获取H5游戏列表
     */
    private void getH5GamesListData() {
        Map<String, String> map = new HashMap<>();
        map.put("page_curr", "" + page);
        // The same request serves both refresh and load-more; the current page value decides which
        // one it is.
        HttpUtils.getInstance().post(map, "Game/" + act, new AllCallback<CollectionPageListBean>(CollectionPageListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                // Both indicators are finished on every outcome, since the callback cannot tell
                // which gesture started the request.
                rvContent.loadMoreComplete();
                rvContent.refreshComplete();
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(CollectionPageListBean data) {
                rvContent.loadMoreComplete();
                rvContent.refreshComplete();
                // A null body or a code other than 200 leaves the list and the page untouched, and
                // shows nothing.
                if (data != null && 200 == data.getCode()) {
                    if (data.getData() != null) {
                        // Page 1 replaces the contents; any later page is appended.
                        if (page == 1)
                            dataList.clear();
                        // Example: page_total 3 and a load-more that reaches page 4 gives 4 > 3
                        // and 4 > 1, so a toast is shown and nothing is appended. On page 1 the
                        // check never applies.
                        if (page > data.getData().getPage_total() && page > 1) {
                            ToastMessage("没有更多数据");
                            return;
                        }
                        dataList.addAll(data.getData().getInfo());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 获取H5游戏网址
     */
    private void getGameUrl(String gameId, String gameName) {
        Map<String, String> map = new HashMap<>();
        // The game id is sent under the key appid; the response data is the play URL string.
        map.put("appid", gameId);
        HttpUtils.getInstance().post(map, "Game/appH5DoPlayed", new AllCallback<BaseDataBean>(BaseDataBean.class) {
            @Override
            public void onResponse(BaseDataBean data) {
                if (data != null && 200 == data.getCode()) {
                    // An empty URL shows a toast instead of opening the web page.
                    if (!TextUtils.isEmpty(data.getData())) {
                        Intent intent = new Intent(getActivity(), H5WebActivity.class);
                        intent.putExtra("content", data.getData());
                        intent.putExtra("fromPage", gameName);
                        // The game name travels as fromPage. onActivityResult reacts to result
                        // code 101.
                        startActivityForResult(intent, 101);
                    } else
                        ToastMessage("没有游戏内容");
                }
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is compared, not the request code, so any returning activity that sets
        // result 101 triggers a reload of page 1.
        if (101 == resultCode) {
            page = 1;
            getH5GamesListData();
        }
    }
}
