/*
 * Shows the user's trades on one screen with two panels, purchases and sales, which a pair of
 * buttons toggles. initUI sets the title bar and wires a customer-service action through the
 * WeChat open SDK. It then builds each panel from three parts: a fragment list with one fragment
 * per tab title, a ViewPageAdapter on that panel's pager, and a CommonNavigator whose tabs and
 * underline are bound to the same pager through ViewPagerHelper. The title arrays set the fragment
 * count, the tab count and the tab width, so adding a title adds a page. switchPanel only swaps
 * button styling and panel visibility, so each pager keeps its current page.
 */
package com.ixvozo.aiwanzhu.box.activities.trade;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.adapter.ViewPageAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.views.common.MLinePagerIndicator;
import com.ixvozo.aiwanzhu.box.views.common.MPagerTitleView;
import com.ixvozo.aiwanzhu.box.views.common.ViewPagerCompat;
import com.ixvozo.aiwanzhu.box.views.fragments.TradeMyBuyListFragment;
import com.ixvozo.aiwanzhu.box.views.fragments.TradeMySellListFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TradeMyActivity extends BaseActivity {

    @BindView(R.id.tv_buy_btn)
    TextView tvBuyBtn;
    @BindView(R.id.tv_sell_btn)
    TextView tvSellBtn;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.mi_buy)
    MagicIndicator miBuy;
    @BindView(R.id.vp_buy)
    ViewPagerCompat vpBuy;
    @BindView(R.id.ll_sell)
    LinearLayout llSell;
    @BindView(R.id.mi_sell)
    MagicIndicator miSell;
    @BindView(R.id.vp_sell)
    ViewPagerCompat vpSell;

    /**
     * Tab titles for the purchase panel. The length (3) sets how many buy fragments and tabs exist
     * and is the divisor for tab and underline width.
     */
    private String[] titleBuyList = {"全部", "待支付", "已购买"};
    private CommonNavigator commonBuyNavigator;
    private ViewPageAdapter vpBuyAdapter;

    /**
     * Tab titles for the sale panel. Its five entries give five sell fragments and tabs, built the
     * same way as the buy side.
     */
    private String[] titleSellList = {"全部", "审核中", "出售中", "已出售", "已下架"};
    private CommonNavigator commonSellNavigator;
    private ViewPageAdapter vpSellAdapter;

    /**
     * Filled once by the init methods. Each pager adapter is built over its list, so pager
     * position k holds the fragment created with "index" = k.
     */
    private List<Fragment> fragBuyList = new ArrayList<>();
    private List<Fragment> fragSellList = new ArrayList<>();
    private FragmentManager fragmentManager;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_trade_my);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("我的交易");

        // Right-hand title action. Each click creates an IWXAPI and sends a customer-service chat
        // request only when the installed client reports an API level at or above
        // SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT. Otherwise the click does nothing.
        setTitleRightText("联系客服", view -> {
            // APP_ID 替换为你的应用从官方网站申请到的合法appID
            IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

            // 仅在微信版本支持客服会话时打开
            if (wxapi.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                // The request carries the corp id and the customer-service url the chat opens to.
                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                req.corpId = "YOUR_CORP_ID"; // 企业ID
                req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";//点击进入的客服链接
                wxapi.sendReq(req);
            }

        });

        // Must be assigned before initSellMagicIndicator, which passes this field to its adapter.
        // Moving it below that call would hand the sell adapter a null manager.
        fragmentManager = getSupportFragmentManager();

        // Both panels are built up front, so switching between them never rebuilds pagers or
        // fragments.
        initBuyMagicIndicator();
        initSellMagicIndicator();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    /**
     * Both panel buttons route here, and the view id picks the panel. The binding wraps them in a
     * debouncing listener, so a rapid repeat tap is dropped.
     */
    @OnClick({R.id.tv_buy_btn, R.id.tv_sell_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buy_btn:
                switchPanel(true);
                break;
            case R.id.tv_sell_btn:
                switchPanel(false);
                break;
        }
    }

    /**
     * When isBuy is true, ll_buy is shown and the buy button gets the filled gradient with white
     * text, while the sell button gets the pink outline with red text. False mirrors all four
     * settings and shows ll_sell instead.
     */
    private void switchPanel(boolean isBuy) {
        if (isBuy) {
            tvBuyBtn.setBackground(getResources().getDrawable(R.drawable.shape_gradient_orange_yellow_left));
            tvSellBtn.setBackground(getResources().getDrawable(R.drawable.shape_white_pink_right));
            tvBuyBtn.setTextColor(getResources().getColor(R.color.white));
            tvSellBtn.setTextColor(getResources().getColor(R.color.text_red));

            llBuy.setVisibility(View.VISIBLE);
            llSell.setVisibility(View.GONE);

        } else {
            tvBuyBtn.setBackground(getResources().getDrawable(R.drawable.shape_white_pink_left));
            tvSellBtn.setBackground(getResources().getDrawable(R.drawable.shape_gradient_orange_yellow_right));
            tvBuyBtn.setTextColor(getResources().getColor(R.color.text_red));
            tvSellBtn.setTextColor(getResources().getColor(R.color.white));

            llBuy.setVisibility(View.GONE);
            llSell.setVisibility(View.VISIBLE);

        }
    }

    // 我的购买
    private void initBuyMagicIndicator() {
        // k runs 0 to 2, one fragment per buy title, and each fragment receives its tab position
        // as the "index" argument.
        for (int k = 0; k < titleBuyList.length; k++) {
            TradeMyBuyListFragment fragment = new TradeMyBuyListFragment();
            Bundle myBundle = new Bundle();
            myBundle.putInt("index", k);
            fragment.setArguments(myBundle);
            fragBuyList.add(fragment);
        }
        // Uses the activity's support FragmentManager, the same one later stored in
        // fragmentManager for the sell adapter.
        vpBuyAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragBuyList);
        vpBuy.setAdapter(vpBuyAdapter);

        commonBuyNavigator = new CommonNavigator(this);
        commonBuyNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleBuyList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                MPagerTitleView commonPagerTitleView = new MPagerTitleView(context);
                commonPagerTitleView.setNormalColor(getActivity().getResources().getColor(R.color.text_gray_c1));
                commonPagerTitleView.setSelectedColor(getResources().getColor(R.color.text_red));
                commonPagerTitleView.setSelectedSize(17);
                commonPagerTitleView.setText(titleBuyList[index]);
                // Tabs split the screen width evenly by integer division. For example, 1080 px
                // over 3 titles gives 360 px per tab.
                commonPagerTitleView.setWidth(UIUtil.getScreenWidth(context) / titleBuyList.length);
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager. The reverse, a swipe updating the
                        // selected tab, comes from ViewPagerHelper.bind at the end.
                        vpBuy.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MLinePagerIndicator linePagerIndicator = new MLinePagerIndicator(context);
                // MODE_EXACTLY makes the indicator use the fixed line width set below instead of
                // the title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 4));
                // The underline is the tab width minus 10 px. On a 1080 px screen that is 360 - 10
                // = 350 px.
                linePagerIndicator.setLineWidth(UIUtil.getScreenWidth(context) / titleBuyList.length - 10);
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                return linePagerIndicator;
            }

        });

        miBuy.setNavigator(commonBuyNavigator);
        // Links the indicator to the pager so that page scrolls and selections drive the tab
        // highlight and underline position.
        ViewPagerHelper.bind(miBuy, vpBuy);
    }

    // 我的出售
    private void initSellMagicIndicator() {
        // Same scheme as the buy side. k runs 0 to 4, and each sell fragment gets its position as
        // "index".
        for (int k = 0; k < titleSellList.length; k++) {
            TradeMySellListFragment fragment = new TradeMySellListFragment();
            Bundle myBundle = new Bundle();
            myBundle.putInt("index", k);
            fragment.setArguments(myBundle);
            fragSellList.add(fragment);
        }
        vpSellAdapter = new ViewPageAdapter(fragmentManager, fragSellList);
        vpSell.setAdapter(vpSellAdapter);

        commonSellNavigator = new CommonNavigator(this);
        commonSellNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleSellList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                MPagerTitleView commonPagerTitleView = new MPagerTitleView(context);
                commonPagerTitleView.setNormalColor(getActivity().getResources().getColor(R.color.text_gray_c1));
                commonPagerTitleView.setSelectedColor(getResources().getColor(R.color.text_red));
                commonPagerTitleView.setSelectedSize(17);
                commonPagerTitleView.setText(titleSellList[index]);
                // Five tabs share the width. For example, 1080 / 5 = 216 px per tab.
                commonPagerTitleView.setWidth(UIUtil.getScreenWidth(context) / titleSellList.length);
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpSell.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MLinePagerIndicator linePagerIndicator = new MLinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 4));
                // Matches the tab width minus 10 px: 216 - 10 = 206 px on a 1080 px screen.
                linePagerIndicator.setLineWidth(UIUtil.getScreenWidth(context) / titleSellList.length - 10);
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                return linePagerIndicator;
            }

        });

        miSell.setNavigator(commonSellNavigator);
        // Without this binding, swiping the sell pager would not move the highlighted sell tab.
        ViewPagerHelper.bind(miSell, vpSell);
    }

}
