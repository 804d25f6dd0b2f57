/*
 * Shows officially sold game sub-accounts as a paged list, filtered by a price tab and a search
 * keyword, and walks a buyer from login through real-name check and a purchase notice to the pay
 * screen. getTabList runs from initData and onResume; each successful reply reselects the first
 * tab and calls getDataList. getDataList sends nothing until tabs exist, because the selected
 * tab's id is the price filter. page, curr and searchKey are shared by the refresh, load-more,
 * search and tab handlers, and each of them resets or advances page before calling getDataList.
 * When the pay screen returns RESULT_OK for request 103, the bought game's details page opens.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.game.GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.activities.login.LoginActivity;
import com.ixvozo.aiwanzhu.box.bean.LoginBean;
import com.ixvozo.aiwanzhu.box.bean.LoginDataBean;
import com.ixvozo.aiwanzhu.box.bean.ValuableSmurfInfoBean;
import com.ixvozo.aiwanzhu.box.bean.ValuableSmurfPageListBean;
import com.ixvozo.aiwanzhu.box.bean.ValuableTabBean;
import com.ixvozo.aiwanzhu.box.bean.ValuableTabListBean;
import com.ixvozo.aiwanzhu.box.common.adapter.ValuableSmurfAdapter;
import com.ixvozo.aiwanzhu.box.common.adapter.ValuableTabAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.base.BaseDialog;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.utils.KeywordsUtils;
import com.ixvozo.aiwanzhu.box.dialogs.PersonalAuthDialog;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 超值捡漏页面
 */
public class ValuableSmurfActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.img_back)
    LinearLayout imgBack;
    @BindView(R.id.img_title_info)
    LinearLayout imgRule;
    @BindView(R.id.tv_buy_log)
    TextView tvBuyLog;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.rv_selector)
    RecyclerView rvSelector;
    @BindView(R.id.mrv_content)
    MXRecyclerView mrvContent;

    /**
     * tabAdapter draws tabList in the three-column selector, and dataAdapter draws dataList, which
     * holds every page loaded so far.
     */
    private ValuableTabAdapter tabAdapter;
    private ValuableSmurfAdapter dataAdapter;
    private ArrayList<ValuableTabBean> tabList = new ArrayList<>();
    private ArrayList<ValuableSmurfInfoBean> dataList = new ArrayList<>();
    private String searchKey = "";
    /**
     * curr is the index in tabList of the selected tab, and its id is sent as the price filter.
     * page is 1-based and holds the page most recently asked for.
     */
    private int curr = 0;
    private int page = 1;

    /**
     * Holds the auth prompt and then the auth form in turn, so their click handlers can dismiss
     * it; each handler sets it to null after dismissing.
     */
    private AlertDialog dialog;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_valuable_smurf);
    }


    @Override
    protected void initUI() {
        // Both gestures call back into onRefresh and onLoadMore on this activity, which set page
        // before loading.
        mrvContent.setPullRefreshEnabled(true);
        mrvContent.setLoadingMoreEnabled(true);
        mrvContent.setLoadingListener(this);

        dataAdapter = new ValuableSmurfAdapter(this, R.layout.item_valuable_smurf, dataList);
        mrvContent.setAdapter(dataAdapter);

        tabAdapter = new ValuableTabAdapter(this, R.layout.item_valuable_tab, tabList);
        rvSelector.setAdapter(tabAdapter);
        rvSelector.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    protected void initData() {
        // Tabs load first, and their reply triggers the first data load.
        getTabList();

        MApplication application = MApplication.getInstance();
        boolean isLogin = application.getUserIsLogin();
        // A stored user whose is_check_real is "0" is refreshed from the server, so a verification
        // done elsewhere is seen before any purchase is tried.
        if (isLogin && application.getUserBean().getIs_check_real().equals("0")) {
            getUserInfo();
        }
    }


    @Override
    protected void initEvent() {
        imgBack.setOnClickListener(v -> {
            finish();
        });

        //购买记录
        tvBuyLog.setOnClickListener(v -> {
            // Purchase records need a logged-in user, so a guest is sent to login instead.
            if (!MApplication.getInstance().getUserIsLogin()) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                myStartActivity(ValuableSmurfLogActivity.class);
            }
        });

        //查看规则说明
        imgRule.setOnClickListener(v -> {
            AlertDialog ruleDia = BaseDialog.createDialog(this, R.layout.dia_help_and_intro, Gravity.CENTER);

            TextView tvTitle = ruleDia.findViewById(R.id.tv_title);
            TextView tvContent = ruleDia.findViewById(R.id.tv_content);
            TextView tvBtn = ruleDia.findViewById(R.id.tv_btn);

            tvTitle.setText("关于超值捡漏");
            tvContent.setText("1.本页面出售小号角色为官方回收号;\n" +
                    "2.购买的小号无法用于回收或者交易;\n" +
                    "3.有几率买到极品号，也有几率买到废号（被封的号）;\n" +
                    "4.显示的区服可能因合区出现偏差，不保证真实性;\n" +
                    "5.游戏内角色情况未知，只保证小号总充值准确;\n" +
                    "6.购买成功后，登录游戏就能在小号界面看到;\n" +
                    "7.一经售出概不退款，不提供售后服务，慎重购买！");
            tvBtn.setOnClickListener(view -> {
                ruleDia.dismiss();
            });
        });

        //搜索游戏
        imgSearch.setOnClickListener(v -> {
            // A search keeps the current tab and restarts from page 1 with the trimmed keyword; an
            // empty keyword is sent as-is.
            searchKey = edSearch.getText().toString().trim();
            page = 1;
            getDataList();

            KeywordsUtils.closeKeyboard(edSearch, ValuableSmurfActivity.this);
        });

        //监听键盘点击事件
        edSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKey = edSearch.getText().toString().trim();
                page = 1;
                getDataList();

                KeywordsUtils.closeKeyboard(edSearch, ValuableSmurfActivity.this);
            }
            // Returning false leaves the editor action unconsumed, so default handling still runs
            // after the search.
            return false;
        });

        //标签选择
        tabAdapter.setOnItemClickListener(position -> {
            // The old tab is cleared before the new one is set, so only one tab shows as selected;
            // onRefresh then reloads from page 1 with the new price id.
            tabList.get(curr).setSelected(false);
            tabList.get(position).setSelected(true);
            tabAdapter.notifyDataSetChanged();

            curr = position;
            onRefresh();
        });

        //数据点击
        dataAdapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            // Opens the game's details using the row's appid.
            bundle.putString("gameId", dataList.get(position).getAppid());
            myStartActivity(GameDetailsActivity.class, bundle);
        });

        //数据点击
        dataAdapter.setOnItemChildClickListener((view, position) -> {
            // A child view click in a row starts a purchase: a guest goes to login, an unverified
            // user gets the real-name prompt, and anyone else goes straight to the purchase
            // notice.
            MApplication application = MApplication.getInstance();
            boolean isLogin = application.getUserIsLogin();
            if (!isLogin) {
                startActivity(new Intent(ValuableSmurfActivity.this, LoginActivity.class));
            } else {
                if (application.getUserBean().getIs_check_real().equals("0")) {
                    //未实名认证
                    showAuthDia(position);
                } else {
                    //购买须知
                    showKnowDia(position);
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        page = 1;
        getDataList();
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request, and getDataList gives it back if that request
        // fails.
        page++;
        getDataList();
    }

    @Override
    protected void startFunction() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading tabs on every resume sets curr back to 0 and loads page 1 again, so coming
        // back from another screen shows the first tab's list.
        getTabList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 103 is the request code used by buySubmit, and the pay screen is expected to return the
        // game's id under "appid".
        if (requestCode == 103 && resultCode == RESULT_OK) {
            String gameId = data.getStringExtra("appid");

            Bundle bundle = new Bundle();
            bundle.putString("gameId", gameId);
            myStartActivity(GameDetailsActivity.class, bundle);
        }
    }

    private void getTabList() {
        Map<String, String> map = new HashMap<>();
        // The tab list takes no parameters. A failed call is ignored, so the old tabs and list
        // stay.
        HttpUtils.getInstance().post(map, "Smurf/getOfficialSmurfSellKey_220907", new AllCallback<ValuableTabListBean>(ValuableTabListBean.class) {
            @Override
            public void onError(Call call, Exception error) {

            }

            @Override
            public void onResponse(ValuableTabListBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        tabList.clear();
                        tabList.addAll(response.getData());

                        if (!tabList.isEmpty()) {
                            // The first tab is marked selected and curr is set to 0 to match it,
                            // because the previous index may not exist in the new list.
                            tabList.get(0).setSelected(true);
                        }
                        curr = 0;
                        tabAdapter.notifyDataSetChanged();

                        // With tabs in place, the first tab's list is fetched at whatever page and
                        // keyword are current.
                        getDataList();
                    } else {
                        ToastMessage(response.getMessage());
                    }
                }
            }
        });
    }

    private void getDataList() {
        if (tabList.size() > 0) {
            Map<String, String> map = new HashMap<>();
            // Sends the 1-based page, the trimmed keyword and the selected tab's id as the price
            // filter.
            map.put("page_curr", "" + page);
            map.put("keyword", searchKey);
            // Captures the page this request is for, so both callbacks can tell whether page has
            // moved on while it was in flight.
            final int requestPage = page;
            map.put("price", "" + tabList.get(curr).getId());
            HttpUtils.getInstance().post(map, "Smurf/getOfficialSmurfSellList_220907", new AllCallback<ValuableSmurfPageListBean>(ValuableSmurfPageListBean.class) {
                @Override
                public void onError(Call call, Exception error) {
                    // The same request serves both pull-to-refresh and load-more, so both
                    // indicators are stopped whichever one started it. A failed load-more gives
                    // its page back.
                    mrvContent.loadMoreComplete();
                    mrvContent.refreshComplete();
                    // Page is given back only if no reset happened meanwhile. For example,
                    // load-more asks for page 3 and fails: page goes back to 2. If a refresh set
                    // page to 1 first, 3 != 1 and page stays 1.
                    if (requestPage == page && page > 1) {
                        page--;
                    }
                }

                @Override
                public void onResponse(ValuableSmurfPageListBean response) {
                    // A reply for another page than the one now asked for is dropped: a refresh,
                    // search or tab change reset the page while it was on its way.
                    if (requestPage != page) {
                        return;
                    }
                    mrvContent.loadMoreComplete();
                    mrvContent.refreshComplete();
                    if (response != null) {
                        if (response.getCode() == 200) {
                            if (response.getData() != null) {
                                // Page 1 replaces the list, and later pages append to it.
                                if (page == 1) {
                                    dataList.clear();
                                }
                                // With no pages at all, the cleared list is redrawn here, because
                                // the next check returns first. For example, page_total 0 on page
                                // 1: the list is cleared and redrawn, then 1 > 0 returns.
                                if (response.getData().getPage_total() <= 0) {
                                    dataAdapter.notifyDataSetChanged();
                                }
                                // Pages past page_total add nothing. For example, page 4 with
                                // page_total 3 returns with the list unchanged.
                                if (page > response.getData().getPage_total()) {
                                    return;
                                }
                                dataList.addAll(response.getData().getInfo());
                                dataAdapter.notifyDataSetChanged();

                            }
                        } else {
                            ToastMessage(response.getMessage());
                        }
                    }
                }
            });
        }
    }

    private void getUserInfo() {
        // Sends no parameters and copies the verification flag, real name and id card number into
        // the stored user bean, then saves it. Errors are ignored.
        HttpUtils.getInstance().post(null, "Personal/userDataOverview", new AllCallback<LoginBean>(LoginBean.class) {
            @Override
            public void onError(Call call, Exception error) {

            }

            @Override
            public void onResponse(LoginBean response) {
                if (response != null && response.getCode() == 200 && response.getData() != null) {
                    LoginDataBean userBean = MApplication.getInstance().getUserBean();
                    userBean.setIs_check_real(response.getData().getIs_check_real());
                    userBean.setReal_name(response.getData().getReal_name());
                    userBean.setId_card(response.getData().getId_card());
                    MApplication.getInstance().saveUserBean(userBean);
                }
            }
        });
    }

    //显示实名认证提示
    private void showAuthDia(int position) {
        // The row position is carried through each dialog, so the purchase later goes on with the
        // same row.
        dialog = BaseDialog.createDialog(this, R.layout.dia_valuable_auth, Gravity.CENTER);
        TextView sureBtn = dialog.findViewById(R.id.tv_sure_btn);
        TextView cancelBtn = dialog.findViewById(R.id.tv_cancel_btn);

        sureBtn.setOnClickListener(v -> {
            dialog.dismiss();
            dialog = null;
            showAuthDoDia(position);
        });
        cancelBtn.setOnClickListener(v -> {
            dialog.dismiss();
            dialog = null;
        });
    }

    //显示实名认证对话框
    private void showAuthDoDia(int position) {
        // After the form closes, the purchase notice follows only if it reports state 1 and the
        // stored user no longer reads "0".
        dialog = new PersonalAuthDialog(ValuableSmurfActivity.this, state -> {
            dialog.dismiss();
            dialog = null;
            if (state == 1 && !MApplication.getInstance().getUserBean().getIs_check_real().equals("0")) {
                showKnowDia(position);
            }
        });
        dialog.show();
    }

    //显示购买须知对话框
    private void showKnowDia(int position) {
        // Uses a local dialog that hides the field, so this notice does not touch the auth dialog
        // state.
        ValuableSmurfInfoBean bean = dataList.get(position);
        AlertDialog dialog = BaseDialog.createDialog(this, R.layout.dia_valuable_know, Gravity.CENTER);
        TextView tvGameName = dialog.findViewById(R.id.tv_game_name);
        TextView tvAmount = dialog.findViewById(R.id.tv_amount);
        CheckedTextView tvKnowCheck = dialog.findViewById(R.id.tv_know_check);
        TextView tvKnowBtn = dialog.findViewById(R.id.tv_know_btn);

        tvGameName.setText(bean.getApp_name());
        tvAmount.setText(bean.getAmount() + "元");
        // Each tap flips the check and swaps the button's background between grey and
        // orange-yellow to show whether buying is allowed.
        tvKnowCheck.setOnClickListener(v -> {
            if (tvKnowCheck.isChecked()) {
                tvKnowCheck.setChecked(false);
                tvKnowBtn.setBackground(getResources().getDrawable(R.drawable.shape_gray_999999_30));
            } else {
                tvKnowCheck.setChecked(true);
                tvKnowBtn.setBackground(getResources().getDrawable(R.drawable.shape_gradient_orange_yellow_30));
            }
        });
        tvKnowBtn.setOnClickListener(v -> {
            // The button does nothing until the check is ticked; then it starts the pay screen and
            // closes the notice.
            if (tvKnowCheck.isChecked()) {
                buySubmit(position);
                dialog.dismiss();
            }
        });
    }

    //跳转购买支付页面
    private void buySubmit(int position) {
        // Passes the row's suid and appid to the pay screen and waits for its result under 103,
        // which onActivityResult handles.
        ValuableSmurfInfoBean bean = dataList.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("suid", bean.getSuid());
        bundle.putString("appid", bean.getAppid());
        Intent intent = new Intent();
        intent.setClass(ValuableSmurfActivity.this, ValuableSmurfPayActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 103);
    }
}
