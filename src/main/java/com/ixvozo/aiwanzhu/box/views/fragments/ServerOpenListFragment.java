/*
 * Lists games with server openings for a type taken from the arguments, paged with pull-to-refresh
 * and load-more. It also lets a signed-in user set or cancel an opening reminder for each entry.
 * The adapter calls remind and notRemind on this fragment, which is its listener. Each of these
 * either sends the user to login or posts the change. A successful change reloads page 1 so the
 * row shows the new state. Refresh, load-more and these reloads all share one page counter.
 */
package com.ixvozo.aiwanzhu.box.views.fragments;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.game.GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.activities.game.H5GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.activities.login.LoginActivity;
import com.ixvozo.aiwanzhu.box.bean.BaseDataBean;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.bean.CollectionPageListBean;
import com.ixvozo.aiwanzhu.box.common.adapter.ServerOpenListAdapter;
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

/**
 * 功能： 开服列表
 */

public class ServerOpenListFragment extends BaseFragment implements XRecyclerView.LoadingListener, ServerOpenListAdapter.OnItemClickListener {

    @BindView(R.id.rv_content)
    MXRecyclerView rvContent;
    /**
     * Gets this fragment as its reminder listener in initUI.
     */
    private ServerOpenListAdapter adapter;
    private List<CollectionInfoBean> list = new ArrayList<>();
    /**
     * 1-based page sent as page_curr; refresh and reminder changes reset it to 1, and load-more
     * advances it before the request.
     */
    private int page = 1;

    /**
     * Read once in initData and sent as type with each list request.
     */
    private String type;


    @Override
    protected void setContentView() {
        setContentView(R.layout.frag_server_open_list);
    }

    @Override
    protected void initUI() {
        EmptyDataView emptyView = new EmptyDataView(getContext());
        emptyView.setMsg("暂时没有数据哦~");
        emptyView.setIcon(R.mipmap.img_no_data);
        // The last argument connects the adapter's reminder actions to remind and notRemind here.
        adapter = new ServerOpenListAdapter(getContext(), R.layout.item_server_open, list, this);
        adapter.addEmptyView(emptyView);
        rvContent.setAdapter(adapter);
        rvContent.setPullRefreshEnabled(true);
        rvContent.setLoadingMoreEnabled(true);
        rvContent.setLoadingListener(this);
    }

    @Override
    protected void initData() {
        // The type is read before the first request because getOpenListData sends it.
        type = getArguments().getString("type");
        getOpenListData();
    }


    @Override
    protected void initEvent() {
        adapter.setOnItemClickListener(pos -> {
            // Type 1 opens the native detail screen and type 2 the H5 one; any other value does
            // nothing.
            int gameType = list.get(pos).getType();
            Bundle bundle = new Bundle();
            bundle.putString("gameId", list.get(pos).getId());
            if (gameType == 1) {
                myStartActivity(GameDetailsActivity.class, bundle);
            } else if (gameType == 2) {
                myStartActivity(H5GameDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        getOpenListData();
    }

    @Override
    public void onLoadMore() {
        page++;
        getOpenListData();
    }

    /**
     * 获取开服列表数据
     */
    private void getOpenListData() {
        Map<String, String> map = new HashMap<>();
        map.put("page_curr", page + "");
        map.put("type", type);
        // Every list load, whatever started it, goes through this one callback.
        HttpUtils.getInstance().post(map, "Game/getOpenGamesList", new AllCallback<CollectionPageListBean>(CollectionPageListBean.class) {
            @Override
            public void onResponse(CollectionPageListBean response) {
                rvContent.loadMoreComplete();
                rvContent.refreshComplete();
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            // Page 1 clears the rows before the bounds check, so refresh and
                            // reminder reloads replace the old rows instead of appending to them.
                            if (page == 1) {
                                list.clear();
                            }
                            // A load-more past page_total adds nothing; with page_total 3, the
                            // request for page 4 only shows a toast. Page 1 is exempt, so an empty
                            // first page still brings up the empty view.
                            if (page > response.getData().getPage_total() && page > 1) {
                                ToastMessage("没有更多数据");
                                return;
                            }
                            list.addAll(response.getData().getInfo());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A non-200 code shows the server's message; a null response or null data
                        // is ignored.
                        ToastMessage(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                rvContent.loadMoreComplete();
                rvContent.refreshComplete();
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * 开服提醒添加
     */
    private void openServiceRemind(Map<String, String> map) {
        // On success the list reloads from page 1 to show the new reminder state; a null response
        // gets a fixed failure toast.
        HttpUtils.getInstance().post(map, "Game/gameOpenRemindAdd", new AllCallback<BaseDataBean>(BaseDataBean.class) {
            @Override
            public void onResponse(BaseDataBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        page = 1;
                        getOpenListData();
                    } else {
                        ToastMessage(response.getMessage());
                    }
                } else {
                    ToastMessage("设置提醒失败，请稍后重试");
                }
            }

            // A network failure shows nothing and leaves the list unchanged.
            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * 开服提醒删除
     */
    private void openServiceNotRemind(Map<String, String> map) {
        HttpUtils.getInstance().post(map, "Game/gameOpenRemindDel", new AllCallback<BaseDataBean>(BaseDataBean.class) {
            @Override
            public void onResponse(BaseDataBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        page = 1;
                        getOpenListData();
                    } else {
                        ToastMessage(response.getMessage());
                    }
                } else {
                    ToastMessage("取消提醒失败，请稍后重试");
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    @Override
    public void remind(String gameId) {
        // Reminders need a login; without one the user is sent to LoginActivity and no request is
        // made.
        if (!MApplication.getInstance().getUserIsLogin()) {
            //没有登录跳转到登录页面
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            Map<String, String> map = new HashMap<>();
            // The id from the adapter is sent as open_id when adding a reminder.
            map.put("open_id", "" + gameId);
            openServiceRemind(map);
        }
    }

    @Override
    public void notRemind(String gameId) {
        if (!MApplication.getInstance().getUserIsLogin()) {
            //没有登录跳转到登录页面
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            Map<String, String> map = new HashMap<>();
            // For cancelling, the adapter's value is sent as remind_id to the delete endpoint.
            map.put("remind_id", gameId);
            openServiceNotRemind(map);
        }
    }

    @Override
    protected void startFunction() {

    }

}
