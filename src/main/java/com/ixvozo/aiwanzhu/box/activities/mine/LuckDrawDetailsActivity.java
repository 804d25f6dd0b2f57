/*
 * Shows the signed-in user's paged list of lottery wins in a pull-to-refresh list with an
 * empty-state view. onRefresh and onLoadMore set the page counter and then call
 * getLuckDrawDetailsListData, whose callback decides whether to replace the list, append to it, or
 * stop. A successful response also replaces helpContent, which the title-bar help icon shows in a
 * dialog. Tapping a row whose status is the contact-service label opens a chat with the service
 * account.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.LuckDrawInfoBean;
import com.ixvozo.aiwanzhu.box.bean.LuckDrawPageListBean;
import com.ixvozo.aiwanzhu.box.common.adapter.LuckDrawDetailsAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.base.BaseDialog;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.utils.SharedPreferencesUtil;
import com.ixvozo.aiwanzhu.box.views.common.EmptyDataView;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 介   绍：奖励记录
 */
public class LuckDrawDetailsActivity extends BaseActivity implements XRecyclerView.LoadingListener{

    @BindView(R.id.rv_content)
    MXRecyclerView rvContent;

    /**
     * Looked up by id in initUI rather than bound, so initUI must run before initEvent sets its
     * click listener.
     */
    private ImageView imgTitleRight;

    private LuckDrawDetailsAdapter adapter;
    /**
     * One-based page sent as page_curr; 1 means the list is rebuilt, higher values append.
     */
    private int page = 1;
    /**
     * Handed to the adapter in initUI and afterwards only changed in place, followed by
     * notifyDataSetChanged.
     */
    private List<LuckDrawInfoBean> list = new ArrayList<>();
    /**
     * Default help text until a 200 response overwrites it with the server message; the dialog
     * renders it as HTML.
     */
    private String helpContent;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_luck_draw_details);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("中奖记录");

        helpContent = "抽中实物奖品请联系客服领取奖励。";

        imgTitleRight = findViewById(R.id.img_title_right);
        imgTitleRight.setImageResource(R.mipmap.icon_help_and_intro_orange);

        EmptyDataView emptyview = new EmptyDataView(getActivity());
        emptyview.setMsg("暂时没有数据哦~");
        emptyview.setIcon(R.mipmap.img_no_data);
        adapter = new LuckDrawDetailsAdapter(this, R.layout.item_luck_draw_details, list);
        adapter.addEmptyView(emptyview);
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
        getLuckDrawDetailsListData();
    }

    @Override
    protected void initEvent() {
        //点击事件
        imgTitleRight.setOnClickListener((view)->{
            showIntroDia(helpContent);
        });
        adapter.setOnItemClickListener(position -> {
            // Only rows whose status text equals the contact-service label react to taps; other
            // rows do nothing.
            if (list.get(position).getStatus().equals("联系客服")){//点击跳转QQ客服
                try {
                    // The service account comes from shared preferences under serviceQQ, with a
                    // fixed fallback when none is stored.
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin="+ SharedPreferencesUtil.getParam("serviceQQ","123456789");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastMessage("请检查是否安装QQ");
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the callback clear the list before adding the first page.
        page = 1;
        getLuckDrawDetailsListData();
    }

    @Override
    public void onLoadMore() {
        page++;
        getLuckDrawDetailsListData();
    }

    private void showIntroDia(String content){
        AlertDialog dia = BaseDialog.createDialog(this, R.layout.dia_help_and_intro, Gravity.CENTER);
        TextView tvContent = dia.findViewById(R.id.tv_content);
        TextView tvBtn = dia.findViewById(R.id.tv_btn);

        tvContent.setText(Html.fromHtml(content));

        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dia.dismiss();
            }
        });
    }

    //流星抽奖记录
    private void getLuckDrawDetailsListData(){
        // Without a login no request is sent, and both spinners are stopped so the list does not
        // stay stuck loading.
        if(!MApplication.getInstance().getUserIsLogin()){
            rvContent.loadMoreComplete();
            rvContent.refreshComplete();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("page_curr", "" + page);
        HttpUtils.getInstance().post(params, "Personal/meteorLotteryLog", new AllCallback<LuckDrawPageListBean>(LuckDrawPageListBean.class) {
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
            public void onResponse(LuckDrawPageListBean response) {
                // Spinners stop before any check, so every outcome, including a null body, ends
                // the loading state.
                rvContent.loadMoreComplete();
                rvContent.refreshComplete();
                if (response == null){
                    return;
                }
                if(response.getCode() == 200){
                    helpContent = response.getMessage();
                    if (response.getData() == null){
                        return;
                    }
                    // Clearing before the end-of-data check means page 1 always replaces the list,
                    // even when page_total is 0.
                    if (page == 1){
                        list.clear();
                    }

                    // Example: with page_total 3, a load-more that sets page to 4 shows the
                    // no-more toast and leaves the list untouched; page 1 never takes this path.
                    if (page > response.getData().getPage_total() && page > 1){
                        ToastMessage("没有更多数据");
                        return;
                    }
                    list.addAll(response.getData().getInfo());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
