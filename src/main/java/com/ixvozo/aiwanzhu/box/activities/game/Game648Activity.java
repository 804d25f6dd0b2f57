/*
 * Shows a paged list of game gift packs under a header that collapses into a white title bar as it
 * scrolls away. Pull-to-refresh and load-more both go through getGame648ListData, which posts the
 * shared page counter and then either replaces (page 1) or appends to the shared list that the
 * adapter renders. Tapping a row opens a native or an H5 game details screen, chosen by the game's
 * type. Tapping the receive button sends a guest to login, claims an unclaimed pack, or copies the
 * code of a pack already claimed. A successful claim resets to page 1 and reloads, so the claimed
 * state always comes back from the server. Refresh, load-more and the claim callback all change
 * the one page field, and each response reads whatever value it holds when that response arrives.
 */
package com.ixvozo.aiwanzhu.box.activities.game;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.login.LoginActivity;
import com.ixvozo.aiwanzhu.box.bean.Game648InfoBean;
import com.ixvozo.aiwanzhu.box.bean.Game648PageListBean;
import com.ixvozo.aiwanzhu.box.bean.PackReceiveBean;
import com.ixvozo.aiwanzhu.box.common.adapter.Game648Adapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.dialogs.PersonalAuthDialog;
import com.ixvozo.aiwanzhu.box.views.common.EmptyDataView;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class Game648Activity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.mrv_648)
    MXRecyclerView mrvList;
    @BindView(R.id.vw_color)
    View vwColor;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Holds the real-name auth dialog while it is on screen. Its own click callback dismisses it
     * and sets this back to null, and the null check there keeps a repeated callback from
     * dismissing twice.
     */
    private PersonalAuthDialog dialog;

    private Game648Adapter adapter;
    /**
     * The adapter is given this exact instance, so it is only ever changed in place with clear and
     * addAll and never reassigned. Both click listeners index into it by position.
     */
    private List<Game648InfoBean> list = new ArrayList<>();
    /**
     * 1-based page number sent as page_curr. Refresh and a successful claim set it to 1, load-more
     * raises it, and a failed load-more lowers it again.
     */
    private int page = 1;

    /**
     * Header row of the list; the scroll listener reads its top edge to decide whether the title
     * bar shows.
     */
    private View headView;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_game_648);
        // Inflated without a parent; initUI later attaches it as the list header.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_header_game_648, null);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("送648");
        // Both gestures report back to this activity through onRefresh and onLoadMore.
        mrvList.setPullRefreshEnabled(true);
        mrvList.setLoadingMoreEnabled(true);
        mrvList.setLoadingListener(this);
        // The adapter renders the shared list directly, so each change to list must be followed by
        // notifyDataSetChanged.
        adapter = new Game648Adapter(this, R.layout.item_game_648, list);
        EmptyDataView emptyDataView = new EmptyDataView(getActivity());
        emptyDataView.setMsg("暂时没有数据哦~");
        emptyDataView.setIcon(R.mipmap.img_no_data);
        adapter.addEmptyView(emptyDataView);
        mrvList.addHeaderView(headView);
        mrvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getGame648ListData();
    }

    @Override
    protected void initEvent() {
        imgBack.setOnClickListener(view -> finish());
        mrvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With a status bar height of 24 the threshold is -29: a header top of -30 shows
                // the title on a white strip, while -29 or higher hides it over a transparent
                // strip.
                float statusBarHeight = getResources().getDimension(R.dimen.status_bar_height);
                // Show the title bar once the header has scrolled past the status bar
                if (headView.getTop() < -5.0F - statusBarHeight) {
                    tvTitle.setVisibility(View.VISIBLE);
                    vwColor.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    tvTitle.setVisibility(View.GONE);
                    vwColor.setBackgroundColor(getResources().getColor(R.color.app_transparent));
                }
            }
        });

        //游戏跳转
        adapter.setOnItemClickListener(position -> {
            // Type 1 opens the native details screen and type 2 the H5 one, both keyed by gameId;
            // any other type does nothing.
            int type = list.get(position).getApp_data().getType();
            Bundle bundle = new Bundle();
            bundle.putString("gameId", list.get(position).getApp_data().getId());
            if (type == 1) {
                myStartActivity(GameDetailsActivity.class, bundle);
            } else if (type == 2) {
                myStartActivity(H5GameDetailsActivity.class, bundle);
            }
        });

        //事件监听
        adapter.setOnItemChildClickListener((view, position) -> {
            Game648InfoBean info = list.get(position);
            switch (view.getId()) {
                case R.id.tv_receive:
                    // A guest is sent to login without claiming anything, so the button has to be
                    // tapped again after signing in.
                    if (!MApplication.getInstance().getUserIsLogin()) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        // is_get 0 sends a claim request for this packid; any other value copies
                        // the card code the row already holds.
                        if (info.getIs_get() == 0) {
                            Map<String, String> param = new HashMap<>();
                            param.put("packid", info.getPackid());
                            packReceive(param);
                        } else {
                            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clipData = ClipData.newPlainText("Label", info.getCard());
                            cmb.setPrimaryClip(clipData);
                            ToastMessage("兑换码已复制到粘贴板，可以到游戏中使用！");
                        }
                    }
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the response clear the list before filling it, so a refresh
        // replaces the rows instead of adding to them.
        page = 1;
        getGame648ListData();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request and lowered again if the request fails.
        page++;
        getGame648ListData();
    }

    /**
     * 获取游戏列表
     */
    private void getGame648ListData() {
        Map<String, String> param = new HashMap<>();
        // The page number is sent as a decimal string, for example "3".
        param.put("page_curr", page + "");
        HttpUtils.getInstance().post(param, "Game/get648GameList211025", new AllCallback<Game648PageListBean>(Game648PageListBean.class) {
            @Override
            public void onError(Call call, Exception error) {
                // Both loading indicators are stopped, whichever gesture started the request. A
                // failed load-more gives its page back, so the next one asks for it again.
                mrvList.loadMoreComplete();
                mrvList.refreshComplete();
                // The check keeps a failed refresh at page 1 from dropping the counter to 0.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(Game648PageListBean response) {
                // Both indicators stop before any check, so they also stop on a null response or a
                // non-200 code.
                mrvList.loadMoreComplete();
                mrvList.refreshComplete();
                if (null != response) {
                    if (response.getCode() == 200) {
                        if (null != response.getData()) {
                            // Only the first page clears the list; later pages append to what is
                            // already shown.
                            if (page == 1) {
                                list.clear();
                            }
                            // Past the last page nothing is added, but notify still runs because
                            // page 1 may have just been cleared. For example, on a refresh with
                            // page_total 0, 1 > 0 holds, so the list is left empty.
                            if (page > response.getData().getPage_total()) {
                                adapter.notifyDataSetChanged();
                                return;
                            }
                            list.addAll(response.getData().getInfo());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A non-200 code shows the server's message and leaves the list unchanged.
                        ToastMessage(response.getMessage());
                    }
                } else {
                    ToastMessage("获取数据失败，请稍后重试");
                }
            }
        });
    }

    /**
     * 领取礼包
     *
     * @param param 请求参数
     */
    private void packReceive(Map<String, String> param) {
        // Claims the pack whose packid is in param and, on success, copies the code the server
        // returns.
        HttpUtils.getInstance().post(param, "Game/giftGet", new AllCallback<PackReceiveBean>(PackReceiveBean.class) {
            @Override
            public void onError(Call call, Exception error) {

            }

            @Override
            public void onResponse(PackReceiveBean response) {
                if (null != response) {
                    if (response.getCode() == 200) {
                        // Reloading from page 1 brings back the row's claimed state from the
                        // server instead of patching it locally.
                        page = 1;
                        getGame648ListData();
                        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("Label", response.getData().getCode());
                        cmb.setPrimaryClip(clipData);
                        ToastMessage(response.getMessage() + "，并已复制到粘贴板！");
                    } else {
                        // Only this exact message text opens the auth dialog; any other failure
                        // just shows the message as a toast.
                        if (response.getMessage().equals("请先完成实名认证")) {
                            dialog = new PersonalAuthDialog(Game648Activity.this, view -> {
                                if (null != dialog) {
                                    dialog.dismiss();
                                    dialog = null;
                                }
                            });
                            dialog.show();
                        } else {
                            ToastMessage(response.getMessage());
                        }
                    }
                } else {
                    ToastMessage("领取礼包失败，请稍后重试");
                }
            }
        });
    }

}
