/*
 * Shows the user's money-saving card screen and keeps it in step with the server. Each onResume
 * posts "Personal/getVipCardList", and a code-200 reply goes to setMoneySavingInfo, which caches
 * it in data and shows either the holder panel or the purchase panel, along with the rules text
 * and card list. The daily claim button posts "Personal/getVipDailyWelfare" only while data says
 * today is unclaimed. On success, setDailyGetStatus patches data and the views locally, with no
 * reload. Scrolling the outer MScrollView switches the title bar between a transparent style and a
 * white style, and the other buttons open the purchase log, payment and claim log screens.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.LoginDataBean;
import com.ixvozo.aiwanzhu.box.bean.MoneySavingCardBean;
import com.ixvozo.aiwanzhu.box.bean.MoneySavingDailyGetBean;
import com.ixvozo.aiwanzhu.box.bean.MoneySavingDataBean;
import com.ixvozo.aiwanzhu.box.bean.MoneySavingInfoBean;
import com.ixvozo.aiwanzhu.box.common.adapter.MoneySavingAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.utils.GlideImageLoadUtils;
import com.ixvozo.aiwanzhu.box.views.common.MScrollView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MoneySavingActivity extends BaseActivity {
    @BindView(R.id.sv_content)
    MScrollView svContent;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_log)
    TextView tvLog;
    @BindView(R.id.divide_line)
    View vLine;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.img_info_header)
    ImageView imgInfoHeader;
    @BindView(R.id.tv_info_name)
    TextView tvInfoName;
    @BindView(R.id.tv_info_validity)
    TextView tvInfoValidity;
    @BindView(R.id.tv_info_renew)
    TextView tvInfoRenew;
    @BindView(R.id.tv_info_extra_amount)
    TextView tvInfoExtraAmount;
    @BindView(R.id.tv_info_record)
    TextView tvInfoRecord;
    @BindView(R.id.tv_info_get_btn)
    TextView tvInfoGetBtn;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.tv_buy_title)
    TextView tvBuyTitle;
    @BindView(R.id.tv_buy_btn)
    TextView tvBuyBtn;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    private MoneySavingAdapter adapter;
    /**
     * Backing list handed to the adapter in initUI; it is cleared and refilled in place, so
     * replacing the instance would leave the adapter showing the old one.
     */
    private List<MoneySavingCardBean> list = new ArrayList<>();

    /**
     * Last info reply from the server, read by the claim button and patched by setDailyGetStatus;
     * it stays null until the first code-200 reply arrives.
     */
    private MoneySavingDataBean data;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_money_saving);
    }

    @Override
    protected void initUI() {

        adapter = new MoneySavingAdapter(this, R.layout.item_money_saving_card, list);
        rvContent.setHasFixedSize(true);
        // Nested scrolling is turned off so the list moves with the outer MScrollView instead of
        // scrolling on its own inside it.
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        svContent.setOnScrollListener(new MScrollView.OnScrollListener() {
            @Override
            public void onScrolling(int offY) {
                // An offset above 5 px gives the solid style (white bar, dark icon and text,
                // divider shown); 0 to 5 restores the transparent style, e.g. offY 6 is solid and
                // offY 5 is transparent.
                if (offY > 5) {
                    llTitle.setBackgroundColor(getResources().getColor(R.color.white));
                    imgBack.setImageResource(R.mipmap.icon_title_back);
                    tvTitle.setTextColor(getResources().getColor(R.color.black));
                    tvLog.setTextColor(getResources().getColor(R.color.black));
                    vLine.setVisibility(View.VISIBLE);
                } else {
                    llTitle.setBackgroundColor(getResources().getColor(R.color.app_transparent));
                    imgBack.setImageResource(R.mipmap.icon_title_back_white);
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                    tvLog.setTextColor(getResources().getColor(R.color.white));
                    vLine.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollend() {

            }
        });
        imgBack.setOnClickListener(v -> {
            finish();
        });
        tvLog.setOnClickListener(v -> {
            myStartActivity(MoneySavingBuyLogActivity.class);
        });
        tvInfoRenew.setOnClickListener(v -> {
            myStartActivity(MoneySavingPayActivity.class);
        });
        tvInfoRecord.setOnClickListener(v -> {
            myStartActivity(MoneySavingGetLogActivity.class);
        });
        tvInfoGetBtn.setOnClickListener(v -> {
            // A check_today above zero means today's claim is already taken, so the tap does
            // nothing instead of sending a second request.
            if(data.getCheck_today() > 0){
                return;
            }
            getMoneySavingDailyWelfare();
        });
        tvBuyBtn.setOnClickListener(v -> {
            myStartActivity(MoneySavingPayActivity.class);
        });
    }

    @Override
    protected void startFunction() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from the payment screen shows a newly
        // bought or renewed card.
        getMoneySavingInfo();
    }

    private void setMoneySavingInfo(MoneySavingDataBean data){
        // The reply can arrive after the screen has closed, so the views are left alone in that
        // case.
        if(isDestroyed()){
            return;
        }

        this.data = data;

        // A vip_endtime of the string "0" means no active card: the purchase panel with the
        // server's tip is shown instead of the holder panel. Any other value is shown as-is,
        // followed by "到期".
        if(this.data.getVip_endtime().equals("0")){
            llInfo.setVisibility(View.GONE);
            llBuy.setVisibility(View.VISIBLE);
            tvBuyTitle.setText(this.data.getTip());
        }else{
            llInfo.setVisibility(View.VISIBLE);
            llBuy.setVisibility(View.GONE);

            // The avatar and nickname come from the logged-in user held by the application, not
            // from this reply.
            LoginDataBean userBean = MApplication.getInstance().getUserBean();
            GlideImageLoadUtils.showImageViewToCircle(this, 0, userBean.getUser_logo(), imgInfoHeader);
            tvInfoName.setText(userBean.getNick_name());

            tvInfoValidity.setText(this.data.getVip_endtime() + "到期");
            tvInfoExtraAmount.setText(String.valueOf(this.data.getWelfare()));

            // The button style follows check_today: grey "已领取" once claimed, orange "立即领取"
            // otherwise, which matches the early return in the click handler.
            if(this.data.getCheck_today() > 0){
                tvInfoGetBtn.setBackground(getResources().getDrawable(R.drawable.shape_gray_666666_30));
                tvInfoGetBtn.setText("已领取");
            }else{
                tvInfoGetBtn.setBackground(getResources().getDrawable(R.drawable.shape_gradient_orange_yellow_30));
                tvInfoGetBtn.setText("立即领取");
            }
        }

        // The rules text and card list are refreshed in both branches, so a user without a card
        // still sees the offers.
        tvRule.setText(this.data.getDesc());
        list.clear();
        list.addAll(this.data.getList());
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置每日领取状态并修改领取金额
     * @param welfare 领取金额
     */
    private void setDailyGetStatus(int welfare){
        // Setting check_today to 1 makes later taps return early until the next info reload. The
        // claimed amount is added to the running total, e.g. welfare 10 plus a claim of 5 shows
        // 15.
        data.setCheck_today(1);
        data.setWelfare(data.getWelfare() + welfare);
        tvInfoGetBtn.setBackground(getResources().getDrawable(R.drawable.shape_gray_666666_30));
        tvInfoGetBtn.setText("已领取");
        tvInfoExtraAmount.setText(String.valueOf(data.getWelfare()));

    }

    /**
     * 获取省钱卡信息
     */
    private void getMoneySavingInfo() {
        // No parameters are sent. Failures and non-200 codes are ignored silently, so the screen
        // keeps whatever it showed before.
        HttpUtils.getInstance().post(null, "Personal/getVipCardList", new AllCallback<MoneySavingInfoBean>(MoneySavingInfoBean.class) {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(MoneySavingInfoBean dataBean) {
                if (dataBean == null) {
                    return;
                }
                if (200 == dataBean.getCode()) {
                    setMoneySavingInfo(dataBean.getData());
                }
            }
        });
    }

    /**
     * 省钱卡领取每日福利
     */
    private void getMoneySavingDailyWelfare() {
        HttpUtils.getInstance().post(null, "Personal/getVipDailyWelfare", new AllCallback<MoneySavingDailyGetBean>(MoneySavingDailyGetBean.class) {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(MoneySavingDailyGetBean dataBean) {
                if (dataBean == null) {
                    return;
                }
                if (200 == dataBean.getCode()) {
                    // The reply's data is the amount just claimed; a rejection shows the server's
                    // message and leaves the button unchanged.
                    setDailyGetStatus(dataBean.getData());
                } else {
                    ToastMessage(dataBean.getMessage());
                }
            }
        });
    }
}
