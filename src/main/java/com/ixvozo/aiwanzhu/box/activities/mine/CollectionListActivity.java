/*
 * Shows the favourite game list returned by the server in a list with pull-to-refresh and paging.
 * Refresh sets page to 1 and load-more increments it; both then call getCollectionList. That
 * method posts page_curr and, on a code-200 reply, clears the shared list for page 1 and appends
 * the returned games, then notifies the adapter. Tapping a row opens a native or H5 details screen
 * according to the item's type. A long press asks for confirmation, posts the game id to cancel
 * the favourite, then reloads from page 1.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.game.GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.activities.game.H5GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.bean.BaseDataBean;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.bean.CollectionPageListBean;
import com.ixvozo.aiwanzhu.box.common.adapter.CollectionListAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.base.BaseDialog;
import com.ixvozo.aiwanzhu.box.common.base.BaseWebActivity;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.utils.DialogUtils;
import com.ixvozo.aiwanzhu.box.views.common.EmptyDataView;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CollectionListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.rv_content)
    MXRecyclerView rvContent;
    /**
     * Backing list handed to the adapter. Every change made to it here is followed by
     * notifyDataSetChanged.
     */
    List<CollectionInfoBean> list = new ArrayList<>();
    /**
     * One-based number of the page last requested. onRefresh, onLoadMore and the request callbacks
     * all read and change it.
     */
    private int page = 1;
    private CollectionListAdapter adapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_collection_list);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("我的收藏");
        // The help icon opens a dialog whose HTML text begins each line with an orange bullet.
        setTitleRightImg(R.mipmap.icon_help_and_intro_orange,
                v -> showIntroDia("<font color='#FCA453'>•</font>&nbsp;通过游戏详情页的左下角的收藏按钮可收藏到此页。<br>" +
                        "<font color='#FCA453'>•</font>&nbsp;长按可以取消收藏。"));

        rvContent.setPullRefreshEnabled(true);
        rvContent.setLoadingMoreEnabled(true);
        rvContent.setLoadingListener(this);

        adapter = new CollectionListAdapter(this, R.layout.item_search_result, list);
        EmptyDataView view = new EmptyDataView(getActivity());
        view.setMsg("点击游戏详情页小爱心即可添加至收藏夹~");
        view.setIcon(R.mipmap.img_no_data);
        adapter.addEmptyView(view);
        rvContent.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getCollectionList();
    }

    @Override
    protected void startFunction() {

    }

    @Override
    protected void initEvent() {
        adapter.setOnItemClickListener(position -> {
            CollectionInfoBean gameInfoBean = list.get(position);
            // The type is turned into a string so enterGameDetails can compare it with "1" and
            // "2".
            enterGameDetails(gameInfoBean.getId(), String.valueOf(gameInfoBean.getType()));

        });

        // The item at position is read only when the user confirms in the dialog, not when the
        // long press happens.
        adapter.setOnItemLongClickListener(position -> DialogUtils.showDialog("取消收藏", "是否取消收藏？", this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("game_id", list.get(position).getId());
                cancelCollection(map);
            }
        }));
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at page 1 so the response handler clears the old rows before
        // adding new ones.
        page = 1;
        getCollectionList();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so the response handler sees the page it asked for.
        page++;
        getCollectionList();
    }


    /**
     * Type "1" opens GameDetailsActivity and "2" opens H5GameDetailsActivity, each with the id
     * under the key gameId. Any other non-empty type does nothing. An empty id or an empty type
     * shows a toast instead.
     */
    private void enterGameDetails(String gameId, String type) {
        if (!TextUtils.isEmpty(gameId)) {
            if (!TextUtils.isEmpty(type)) {

                if ("1".equals(type)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("gameId", gameId);
                    myStartActivity(GameDetailsActivity.class, bundle);
                } else if ("2".equals(type)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("gameId", gameId);
                    myStartActivity(H5GameDetailsActivity.class, bundle);
                }
            } else {
                ToastMessage("没有更多数据");
            }
        } else {
            ToastMessage("没有更多数据");
        }
    }

    /**
     * 帮助说明弹窗
     */
    private void showIntroDia(String content) {
        AlertDialog alertDialog = BaseDialog.createDialog(this, R.layout.dia_help_and_intro, Gravity.CENTER);
        TextView tvContent = alertDialog.findViewById(R.id.tv_content);
        TextView tvBtn = alertDialog.findViewById(R.id.tv_btn);

        // Html.fromHtml turns the markup passed in, such as the font tags, &nbsp; and <br>, into
        // styled text.
        tvContent.setText(Html.fromHtml(content));

        tvBtn.setOnClickListener(v -> alertDialog.dismiss());
    }

    /**
     * 我的收藏游戏
     */
    private void getCollectionList() {
        Map<String, String> map = new HashMap<>();
        // The page number is sent as a string because the request map holds only strings.
        map.put("page_curr", "" + page);
        HttpUtils.getInstance().post(map, "Game/getMyFavGameList", new AllCallback<CollectionPageListBean>(CollectionPageListBean.class) {

            @Override
            public void onError(Call call, Exception e) {
                // One request path serves both refresh and load-more, so both indicators are
                // stopped on every outcome. A failed load-more gives its page back.
                rvContent.loadMoreComplete();
                rvContent.refreshComplete();
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(CollectionPageListBean response) {
                // Both indicators are stopped before the reply is inspected, so neither spinner
                // keeps running on a null or failed reply.
                rvContent.loadMoreComplete();
                rvContent.refreshComplete();

                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            // Only a first-page reply replaces the rows; later pages append.
                            if (page == 1)
                                list.clear();
                            // Rows are appended when page is within page_total or is the first
                            // page. For example, with page_total 3, pages 1 to 3 append and a
                            // load-more to page 4 only shows the toast. Page 1 appends even when
                            // page_total is 0.
                            if (page <= response.getData().getPage_total() || page <= 1) {
                                list.addAll(response.getData().getInfo());
                                adapter.notifyDataSetChanged();
                            } else {
                                ToastMessage("没有更多数据");

                            }
                        }
                    } else {
                        // A non-200 code shows the server's message and leaves the list unchanged.
                        ToastMessage(response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 取消收藏
     */
    final void cancelCollection(Map<String, String> map) {
        // Posts game_id to remove one favourite. On success it resets page to 1 and reloads, so
        // paging starts over without the removed game.
        HttpUtils.getInstance().post(map, "Game/gameDelFav", new AllCallback<BaseDataBean>(BaseDataBean.class) {

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseDataBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        ToastMessage(response.getMessage());
                        page = 1;
                        getCollectionList();
                    } else {
                        ToastMessage(response.getMessage());
                    }
                } else {
                    // Only a null reply gets this fixed failure toast; a network error reaches
                    // onError and shows nothing.
                    ToastMessage("取消收藏失败，请稍后重试");
                }
            }
        });
    }

    /**
     * 获取h5游戏url
     */
    private void getGameUrl(Map<String, String> map, String gameName) {
        HttpUtils.getInstance().post(map, "Game/gameH5DoPlayed", new AllCallback<BaseDataBean>(BaseDataBean.class) {
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(BaseDataBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (!TextUtils.isEmpty(response.getData())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("content", response.getData());
                            bundle.putString("fromPage", gameName);
                            myStartActivity(BaseWebActivity.class, bundle);
                        } else {
                            ToastMessage("没有游戏内容");

                        }
                    } else {
                        ToastMessage(response.getMessage());
                    }
                }
            }
        });
    }
}
