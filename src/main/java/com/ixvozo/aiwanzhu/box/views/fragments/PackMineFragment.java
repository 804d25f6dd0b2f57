/*
 * Shows the signed-in user's claimed gift packs in a pull-to-refresh, paged list and lets them
 * copy a pack code. One request method serves the first load, refresh and load-more, and the
 * shared page counter decides whether a reply replaces the rows or extends them. The callback
 * fills the same list object that was handed to the adapter. Tapping a row opens the pack's detail
 * screen for a result, and a returned result code of 101 reloads the list from page 1.
 */
package com.ixvozo.aiwanzhu.box.views.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.pack.PackDetailActivity;
import com.ixvozo.aiwanzhu.box.bean.PackMineInfoBean;
import com.ixvozo.aiwanzhu.box.bean.PackMinePageListBean;
import com.ixvozo.aiwanzhu.box.common.adapter.PackMineAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseFragment;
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
 * 功能：我的礼包界面
 */

public class PackMineFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.rv_content)
    MXRecyclerView rvContent;

    /**
     * Created in initUI; initEvent registers listeners on it, so initEvent has to run after
     * initUI.
     */
    private PackMineAdapter adapter;
    /**
     * Cleared and refilled in place rather than replaced; it is the same object handed to the
     * adapter in initUI.
     */
    private List<PackMineInfoBean> list = new ArrayList<>();
    /**
     * 1-based page index sent as page_curr; refresh resets it to 1 and load-more advances it
     * before the request.
     */
    private int page = 1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.frag_refresh_list);
    }

    @Override
    protected void initUI() {
        EmptyDataView emptyDataView = new EmptyDataView(getActivity());
        emptyDataView.setIcon(R.mipmap.img_no_data);
        emptyDataView.setMsg("暂时没有数据哦");
        adapter = new PackMineAdapter(getContext(), R.layout.item_pack_mine, list);
        // Shown when the list has no rows, including when page 1 comes back with no info.
        adapter.addEmptyView(emptyDataView);
        rvContent.setAdapter(adapter);
        rvContent.setLoadingListener(this);
        rvContent.setLoadingMoreEnabled(true);
        rvContent.setPullRefreshEnabled(true);
    }

    @Override
    protected void initData() {
        getPackMineListData();
    }


    @Override
    protected void initEvent() {
        // The position indexes straight into list, so rows and list entries must stay in the same
        // order.
        adapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getActivity(), PackDetailActivity.class);
            intent.putExtra("giftPackageId", list.get(position).getPackage_id());
            // Request code 101; onActivityResult below tests the result code, not this request
            // code.
            startActivityForResult(intent, 101);
        });
        adapter.setOnItemChildClickListener((view, i) -> {
            PackMineInfoBean bean = list.get(i);
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("Label", bean.getPackage_code()));
            ToastMessage("已复制到粘贴板，可以到游戏中粘贴使用！");
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        getPackMineListData();
    }

    @Override
    public void onLoadMore() {
        page++;
        getPackMineListData();
    }

    private void getPackMineListData(){
        Map<String, String> map = new HashMap<>();
        map.put("page_curr", page + "");
        // Posts page_curr to Game/giftMyList; first load, refresh and load-more all arrive in this
        // one callback.
        HttpUtils.getInstance().post(map, "Game/giftMyList", new AllCallback<PackMinePageListBean>(PackMinePageListBean.class){

            @Override
            public void onError(Call call, Exception e) {
                // The callback can arrive after the view is unbound and rvContent is null, so the
                // spinners are stopped only while it is bound.
                if(rvContent!=null) {
                    rvContent.loadMoreComplete();
                    rvContent.refreshComplete();
                }
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(PackMinePageListBean response) {
                if(rvContent!=null) {
                    rvContent.loadMoreComplete();
                    rvContent.refreshComplete();
                }
                if(response!=null){
                    if(200==response.getCode()){
                        if(response.getData()!=null){
                            // Page 1 clears the rows before the bounds check, so a refresh
                            // replaces the old data instead of appending to it.
                            if(page==1){
                                list.clear();
                            }
                            // A load-more past the last page adds nothing; with page_total 4, the
                            // request for page 5 only shows a toast. Page 1 is exempt, so a first
                            // page with page_total 0 still adds its info and the empty view
                            // appears.
                            if (page > response.getData().getPage_total() && page > 1) {
                                ToastMessage( "没有更多数据");
                                return;
                            }
                            list.addAll(response.getData().getInfo());
                            adapter.notifyDataSetChanged();
                        }
                    }else{
                        // A non-200 code shows the server's message; a null response or null data
                        // is ignored without a message.
                        ToastMessage( response.getMessage());
                    }
                }
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return with result code 101 reloads from page 1, so changes made on the detail
        // screen show up here.
        if (101 == resultCode) {
            onRefresh();
        }
    }
}
