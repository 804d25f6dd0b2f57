/*
 * Searches gift packs by name with paged Game/giftSearch requests, starting from the keyword
 * passed in the "searchContent" extra. content and page are shared state between all requests. A
 * new search, a pull-to-refresh or a successful claim sets page to 1, which clears the list when
 * the response arrives. Load-more adds one to page and appends the results. Tapping a row opens
 * PackDetailActivity for a result with request code 101, and tapping a row's child view claims
 * that pack through Game/giftGet.
 */
package com.ixvozo.aiwanzhu.box.activities.pack;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.download.MyDownloadActivity;
import com.ixvozo.aiwanzhu.box.bean.PackInfoBean;
import com.ixvozo.aiwanzhu.box.bean.PackPageListBean;
import com.ixvozo.aiwanzhu.box.bean.PackReceiveBean;
import com.ixvozo.aiwanzhu.box.common.adapter.PackAllAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.utils.KeywordsUtils;
import com.ixvozo.aiwanzhu.box.views.common.EmptyDataView;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class PackSearchActivity extends BaseActivity implements XRecyclerView.LoadingListener {


    @BindView(R.id.et_pack_search)
    EditText etPackSearch;
    @BindView(R.id.rv_content)
    MXRecyclerView rvContent;
    private PackAllAdapter adapter;
    private List<PackInfoBean> list = new ArrayList<>();
    /**
     * 1-based page number, sent as "page_curr".
     */
    private int page = 1;
    /**
     * This is the keyword sent as "pack_name". It changes only when a search is submitted, so
     * refresh and load-more reuse the last submitted keyword even if the box has been edited
     * since.
     */
    private String content = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_pack_search);
    }

    @Override
    protected void initUI() {
        content = getIntent().getExtras().getString("searchContent");
        etPackSearch.setText(content);
        // The cursor is placed after the prefilled keyword.
        etPackSearch.setSelection(etPackSearch.length());
        EmptyDataView emptyView = new EmptyDataView(getActivity());
        emptyView.setIcon(R.mipmap.img_no_data);
        emptyView.setMsg("暂时没有数据哦");
        adapter = new PackAllAdapter(this, R.layout.item_pack_all, list);
        // The empty view is shown while list has no rows, for example for a search with no
        // matches.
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
        getPackSearchListData();
    }

    @Override
    protected void initEvent() {
        //搜索框的监听
        etPackSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //判断是否为空
                content = etPackSearch.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastMessage("请输入查询关键字");
                } else {
                    page = 1;
                    getPackSearchListData();
                    KeywordsUtils.closeKeyboard(etPackSearch, this);
                }
                // The search key is always consumed, even when the empty-keyword toast is shown.
                return true;
            }
            return false;
        });

        adapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getActivity(), PackDetailActivity.class);
            intent.putExtra("giftPackageId", list.get(position).getId());
            startActivityForResult(intent, 101);
        });

        adapter.setOnItemChildClickListener((view, position) -> {
            PackInfoBean packInfoBean = list.get(position);
            // Any package_get other than "0", including an empty one, sends the claim. For "0" the
            // tap does nothing.
            if (!packInfoBean.getPackage_get().equals("0")) {
                Map<String, String> map = new HashMap<>();
                map.put("packid", packInfoBean.getId());
                packReceive(map);
            }
        });
    }

    //返回键、搜索键、下载记录
    @OnClick({R.id.ll_download, R.id.img_search, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_download:
                myStartActivity(MyDownloadActivity.class);
                break;
            case R.id.img_search:
                //判断是否为空
                content = etPackSearch.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastMessage("请输入搜索关键字");
                } else {
                    page = 1;
                    getPackSearchListData();
                    KeywordsUtils.closeKeyboard(etPackSearch, this);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getPackSearchListData();
    }

    @Override
    public void onLoadMore() {
        page += 1;
        getPackSearchListData();
    }

    //获取礼包搜索结果数据
    private void getPackSearchListData() {
        Map<String, String> map = new HashMap<>();
        map.put("pack_name", content);
        // For example the second load-more after a search sends page_curr "3".
        map.put("page_curr", page + "");
        HttpUtils.getInstance().post(map, "Game/giftSearch", new AllCallback<PackPageListBean>(PackPageListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                // Both loaders are stopped because the trigger is unknown. A failed load-more
                // gives its page back.
                rvContent.loadMoreComplete();
                rvContent.refreshComplete();
                if (page > 1) {
                    page -= 1;
                }
            }

            @Override
            public void onResponse(PackPageListBean response) {
                //刷新加载控件
                rvContent.loadMoreComplete();
                rvContent.refreshComplete();
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            // The list is cleared only when a page-1 response arrives with code
                            // 200 and data, so a failed refresh keeps the old rows.
                            if (page == 1) {
                                list.clear();
                            }
                            //设置数据
                            if (page > response.getData().getPage_total() && page > 1) {
                                ToastMessage("没有更多数据");
                                return;
                            }
                            // The rows are appended in server order after any rows already loaded.
                            list.addAll(response.getData().getInfo());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastMessage(response.getMessage());
                    }
                }
            }
        });
    }

    private void packReceive(Map<String, String> map) {
        HttpUtils.getInstance().post(map, "Game/giftGet", new AllCallback<PackReceiveBean>(PackReceiveBean.class) {
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(PackReceiveBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        ToastMessage(response.getMessage());
                        // After a successful claim the search reloads from page 1 so the claimed
                        // pack's state is refreshed, and rows loaded from later pages are dropped.
                        page = 1;
                        getPackSearchListData();
                    } else {
                        ToastMessage(response.getMessage());
                    }
                }
            }
        });
    }
}
