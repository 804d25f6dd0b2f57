/*
 * Shows one gift pack, fetching it from Game/giftDetail with the id passed in the "giftPackageId"
 * extra. A header view, inflated by hand, is attached to the related-packs adapter, so the header
 * and the related list scroll as one RecyclerView. setData fills the header and both lists from
 * the response and records gameId and packageGet, which the bottom bar and the receive button read
 * later. Claiming posts Game/giftGet, copies the returned code to the clipboard and reloads the
 * details. Tapping a related pack opens another instance of this screen for that pack, and leaving
 * the screen sets result code 101.
 */
package com.ixvozo.aiwanzhu.box.activities.pack;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.game.GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.activities.login.LoginActivity;
import com.ixvozo.aiwanzhu.box.bean.PackDetailsBean;
import com.ixvozo.aiwanzhu.box.bean.PackDetailsDataBean;
import com.ixvozo.aiwanzhu.box.bean.PackDetailsRelatedInfoBean;
import com.ixvozo.aiwanzhu.box.bean.PackReceiveBean;
import com.ixvozo.aiwanzhu.box.common.adapter.PackAboutAdapter;
import com.ixvozo.aiwanzhu.box.common.adapter.PackUseIntroAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 礼包详情
 */
public class PackDetailActivity extends BaseActivity {

    @BindView(R.id.rv_pack_detail)
    RecyclerView rvPackDetail;

    private View headView;
    private PackAboutAdapter packageAdapter;
    private PackUseIntroAdapter introAdapter;
    private GameIconView imgAppIcon;
    private TextView tvGameName, tvReceiveProgress, tvReceiveBtn, tvPackageName, tvReceiveTime, tvPackageContent;
    private LinearLayout llUseIntro;
    private RecyclerView rvIntro;
    private TextView tvAboutGift;
    private ProgressBar progress;

    private List<String> introList = new ArrayList<>();
    private List<PackDetailsRelatedInfoBean> packageList = new ArrayList<>();
    private String gameId = "";
    private String packageId = "";
    private String packageGet = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_pack_detail);
        // The header is inflated with no parent because PackAboutAdapter takes it as a header view
        // in initUI. initUI reads rvIntro and headView, and initEvent reads tvReceiveBtn, so every
        // lookup here must already have run when those methods run.
        headView = LayoutInflater.from(this).inflate(R.layout.view_header_pack, null);
        imgAppIcon = headView.findViewById(R.id.img_app_icon);
        tvGameName = headView.findViewById(R.id.tv_name);
        tvReceiveProgress = headView.findViewById(R.id.tv_progress);
        progress = headView.findViewById(R.id.progress);
        tvReceiveBtn = headView.findViewById(R.id.tv_receive_btn);
        tvPackageName = headView.findViewById(R.id.tv_package_title);
        tvReceiveTime = headView.findViewById(R.id.tv_receive_time);
        tvPackageContent = headView.findViewById(R.id.tv_package_content);
        llUseIntro = headView.findViewById(R.id.ll_use_intro);
        rvIntro = headView.findViewById(R.id.rv_intro);
        tvAboutGift = headView.findViewById(R.id.tv_about_gift);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("礼包详情");

        // This id is what both the details request and the receive click send as "packid".
        packageId = getIntent().getExtras().getString("giftPackageId");

        rvIntro.setLayoutManager(new LinearLayoutManager(this));
        introAdapter = new PackUseIntroAdapter(this, R.layout.item_pack_intro, introList);
        rvIntro.setAdapter(introAdapter);

        rvPackDetail.setLayoutManager(new LinearLayoutManager(this));
        packageAdapter = new PackAboutAdapter(this, R.layout.item_pack_about, packageList);
        // Adding the header here makes the pack details the first row of rvPackDetail, above the
        // related packs.
        packageAdapter.addHeaderView(headView);
        rvPackDetail.setAdapter(packageAdapter);
    }

    @Override
    protected void initData() {
        getGiftPackageDetailsData();
    }

    @Override
    protected void initEvent() {
        //礼包领取
        tvReceiveBtn.setOnClickListener(view -> {
            // A logged-out user is sent to LoginActivity, and no claim request is made.
            if (!MApplication.getInstance().getUserIsLogin()) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                // "0" is the value that setData also draws with the gray background, and here it
                // makes the click do nothing. Before the details arrive packageGet is still "", so
                // a click at that point still posts the claim.
                if (packageGet.equals("0")) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("packid", packageId);
                receiveGiftPackage(map);
            }
        });

        //点击相关礼包
        packageAdapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            // The clicked pack's id is read from packageList at the position the adapter reports
            // and is passed on under the same "giftPackageId" key this screen reads.
            bundle.putString("giftPackageId", packageList.get(position).getId());
            myStartActivity(PackDetailActivity.class, bundle);
        });
    }

    /**
     * 获取数据
     */
    private void getGiftPackageDetailsData() {
        Map<String, String> map = new HashMap<>();
        map.put("packid", packageId);
        // A null response is ignored. A non-200 code shows the server message. A 200 code with no
        // data shows "没有礼包内容". Network errors are swallowed by the empty onError.
        HttpUtils.getInstance().post(map, "Game/giftDetail", new AllCallback<PackDetailsBean>(PackDetailsBean.class) {
            @Override
            public void onResponse(PackDetailsBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            setData(response.getData());
                        } else {
                            ToastMessage("没有礼包内容");
                        }
                    } else {
                        ToastMessage(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * 设置数据
     */
    private void setData(PackDetailsDataBean data) {
        // The response can arrive after the screen has closed, and touching views then is skipped.
        if (isDestroyed()) {
            return;
        }
        // An empty game_id keeps the previous gameId, which starts as "", and the bottom bar
        // passes that value on to GameDetailsActivity.
        if (!TextUtils.isEmpty(data.getGame_id())) {
            gameId = data.getGame_id();
        }
        if (!TextUtils.isEmpty(data.getGame_icon())) {
            imgAppIcon.load(data.getGame_icon());
        } else {
            imgAppIcon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getName())) {
            tvGameName.setText(data.getName());
        }

        // Missing counts fall back to "0". For example curr "3" and total "10" show "剩余：3/10" and
        // set a bar with max 10 and progress 3, while an empty total gives max 0.
        String curr = "0";
        if (!TextUtils.isEmpty(data.getCurr())) {
            curr = data.getCurr();
        }
        String total = "0";
        if (!TextUtils.isEmpty(data.getTotal())) {
            total = data.getTotal();
        }
        String receiveProgress = "剩余：<font color='#FFBDC7'>" + curr + "/" + total + "</font>";
        tvReceiveProgress.setText(Html.fromHtml(receiveProgress));
        progress.setMax(Integer.parseInt(total));
        progress.setProgress(Integer.parseInt(curr));

        // An empty package_get keeps the last packageGet. A value other than "0" or "1" updates
        // packageGet but leaves the button background as it was.
        if (!TextUtils.isEmpty(data.getPackage_get())) {
            packageGet = data.getPackage_get();
            if (packageGet.equals("0")) {
                tvReceiveBtn.setBackgroundResource(R.drawable.shape_gray_999999_30);
            } else if (packageGet.equals("1")) {
                tvReceiveBtn.setBackgroundResource(R.drawable.shape_gradient_orange_yellow_30);
            }
        }
        if (!TextUtils.isEmpty(data.getTitle())) {
            tvPackageName.setText(data.getTitle());
        } else {
            tvPackageName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getTime())) {
            String time = "领取时间：<font color='#D56245'>" + data.getTime() + "</font>";
            tvReceiveTime.setText(Html.fromHtml(time));
        } else {
            tvReceiveTime.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getContent())) {
            tvPackageContent.setText(data.getContent());
        } else {
            tvPackageContent.setVisibility(View.GONE);
        }

        // Both lists are cleared on every load, so the reload after a claim replaces the rows
        // rather than adding to them.
        packageList.clear();
        introList.clear();
        // The "使用说明" block is shown only when desc has at least one entry.
        if (data.getDesc() != null && data.getDesc().size() > 0) {
            llUseIntro.setVisibility(View.VISIBLE);
            introList.addAll(data.getDesc());
            introAdapter.notifyDataSetChanged();
        } else {
            llUseIntro.setVisibility(View.GONE);
        }
        // The "related gifts" label is hidden along with an empty related list, so no empty
        // heading is left in the header.
        if (data.getRelated_package_list() != null && data.getRelated_package_list().size() > 0) {
            packageList.addAll(data.getRelated_package_list());
            packageAdapter.notifyDataSetChanged();
            tvAboutGift.setVisibility(View.VISIBLE);
        } else {
            tvAboutGift.setVisibility(View.GONE);
        }
    }

    @Override
    protected void startFunction() {

    }

    @OnClick(R.id.bottom_layout)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        myStartActivity(GameDetailsActivity.class, bundle);
    }

    @Override
    protected void goBack() {
        // The result is set before super.goBack finishes the activity, so the caller receives 101.
        setResult(101);
        super.goBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key also sets 101 and finishes here before the event is passed to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(101);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    //礼包领取
    private void receiveGiftPackage(Map<String, String> map) {
        HttpUtils.getInstance().post(map, "Game/giftGet", new AllCallback<PackReceiveBean>(PackReceiveBean.class) {
            @Override
            public void onResponse(PackReceiveBean response) {
                if (response == null) {
                    ToastMessage("领取礼包失败，请稍后重试");
                } else {
                    if (response.getCode() == 200) {
                        // The details are reloaded so the remaining count and the button state
                        // reflect the claim.
                        getGiftPackageDetailsData();
                        ClipboardManager clip = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // The clipboard gets the pack code from the response data, and the toast
                        // tells the user it was copied.
                        ClipData clipData = ClipData.newPlainText("Label", response.getData().getCode());
                        clip.setPrimaryClip(clipData);
                        ToastMessage(response.getMessage() + "，并已复制到粘贴板！");
                    } else {
                        ToastMessage(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

}
