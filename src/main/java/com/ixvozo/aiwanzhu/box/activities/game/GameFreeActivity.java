/*
 * Shows a paged, pull-to-refresh list of games under a header view, fetched from the server one
 * page at a time. Refresh resets page to 1 and load-more advances it; both call
 * getGameFreeListData, which clears the list on page 1 and appends later pages. A scroll listener
 * switches the top bar between transparent and white, with the title, as the header scrolls away.
 * Tapping an item opens the detail screen that matches its type.
 */
package com.ixvozo.aiwanzhu.box.activities.game;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.GameFreeInfoBean;
import com.ixvozo.aiwanzhu.box.bean.GameFreePageListBean;
import com.ixvozo.aiwanzhu.box.common.adapter.GameFreeAdapter;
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

public class GameFreeActivity extends BaseActivity implements XRecyclerView.LoadingListener {


    @BindView(R.id.mrv_free)
    MXRecyclerView mrvFree;
    @BindView(R.id.vw_color)
    View vwColor;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Inflated with no parent in setContentView, so it must exist before initUI adds it as the
     * list header.
     */
    private View headView;
    private List<GameFreeInfoBean> list = new ArrayList<>();
    private GameFreeAdapter adapter;
    /**
     * The page requested next; 1 means a fresh load that replaces the list.
     */
    private int page = 1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_game_free);
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_header_game_free, null);
    }

    @Override
    protected void initUI() {
        mrvFree.setPullRefreshEnabled(true);
        mrvFree.setLoadingMoreEnabled(true);
        mrvFree.setLoadingListener(this);

        adapter = new GameFreeAdapter(this, R.layout.item_game_free, list);
        EmptyDataView view = new EmptyDataView(getActivity());
        view.setMsg("暂时没有数据哦~");
        view.setIcon(R.mipmap.img_no_data);
        // Shown by the adapter when the list holds no items.
        adapter.addEmptyView(view);
        mrvFree.addHeaderView(headView);
        mrvFree.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getGameFreeListData();
    }

    @Override
    protected void initEvent() {
        imgBack.setOnClickListener(v -> finish());

        mrvFree.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Once the header's top has moved above the status-bar height plus 5px, the white
                // bar and title appear. For example, with a height of 60px, a top of -66 shows
                // them and a top of -65 keeps the bar transparent.
                float height = getResources().getDimension(R.dimen.status_bar_height);
                if (headView.getTop() < -height - 5.f) {
                    tvTitle.setVisibility(View.VISIBLE);
                    vwColor.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    tvTitle.setVisibility(View.GONE);
                    vwColor.setBackgroundColor(getResources().getColor(R.color.app_transparent));
                }
            }
        });

        adapter.setOnItemClickListener(position -> {
            // Type 1 opens the native game detail screen and type 2 the H5 detail screen, each
            // with the item's id as gameId; other types do nothing.
            int type = list.get(position).getType();
            Bundle bundle = new Bundle();
            bundle.putString("gameId", list.get(position).getId());
            if (type == 1) {//游戏
                //游戏介绍页
                myStartActivity(GameDetailsActivity.class, bundle);
            } else if (type == 2) {//h5 游戏
                //H5游戏介绍页
                myStartActivity(H5GameDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    @Override
    public void onRefresh() {
        page = 1;
        getGameFreeListData();
    }

    @Override
    public void onLoadMore() {
        page++;
        getGameFreeListData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Result code 101 is set for the caller before closing.
            setResult(101);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fetches the current page. Both loading indicators stop on every outcome; a non-200 code or
     * null data leaves the list untouched.
     */
    private void getGameFreeListData() {
        Map<String, String> params = new HashMap<>();
        params.put("page_curr", "" + page);

        HttpUtils.getInstance().post(params, "Game/getHotGameList", new AllCallback<GameFreePageListBean>(GameFreePageListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                // Both indicators are stopped, since either a refresh or a load-more may be
                // running. A failed load-more gives its page back.
                mrvFree.loadMoreComplete();
                mrvFree.refreshComplete();
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(GameFreePageListBean data) {
                mrvFree.loadMoreComplete();
                mrvFree.refreshComplete();
                if (data != null) {
                    if (data.getCode() == 200) {
                        if (data.getData() != null) {
                            // Page 1 is cleared before the total check, so an empty first page
                            // still empties the list.
                            if (page == 1) {
                                list.clear();
                            }
                            // Pages past page_total add nothing; a cleared page 1 still redraws.
                            if (page > data.getData().getPage_total()) {
                                adapter.notifyDataSetChanged();
                                return;
                            }
                            // Appends in server order. With page_total 3, loading pages 2 and 3
                            // adds items, while page 4 returns above with nothing added.
                            list.addAll(data.getData().getInfo());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

            }
        });

    }
}
