/*
 * Hosts a trade tab whose two child pages share one container and are swapped by show and hide,
 * not replaced. initUI creates and adds both children, then selects the market page. initEvent
 * wires the four buttons: two switch pages through showPage, two open other activities. showPage
 * reads both child fields, so it works only after initUI has set them. Permission results arriving
 * here are forwarded to every child page.
 */
package com.ixvozo.aiwanzhu.box.views.tabbar;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.login.LoginActivity;
import com.ixvozo.aiwanzhu.box.activities.trade.RecoverySmurfActivity;
import com.ixvozo.aiwanzhu.box.activities.trade.TradeMyActivity;
import com.ixvozo.aiwanzhu.box.common.base.BaseFragment;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.views.fragments.TradeAddFragment;
import com.ixvozo.aiwanzhu.box.views.fragments.TradeListFragment;

import java.util.List;

/**
 * 交易标签：交易市场（TradeListFragment）和我要卖号（TradeAddFragment）两个子页，另有小号回收、
 * 我的交易的入口。
 */
public class RecoveryFragment extends BaseFragment {

    @BindView(R.id.tv_market_btn)
    TextView tvMarketBtn;
    @BindView(R.id.tv_sell_btn)
    TextView tvSellBtn;
    @BindView(R.id.tv_recovery_btn)
    TextView tvRecoveryBtn;
    @BindView(R.id.tv_my_trade_btn)
    TextView tvMyTradeBtn;

    /**
     * Set once in initUI; showPage depends on both being non-null.
     */
    private TradeListFragment listFragment;
    private TradeAddFragment addFragment;

    @Override
    protected void setContentView() {
        setContentView(R.layout.frag_tabbar_recovery);
    }

    @Override
    protected void initUI() {
        // Both child pages live in the child manager, so the sell form keeps its input while the
        // market is shown.
        listFragment = new TradeListFragment();
        addFragment = new TradeAddFragment();
        // Both pages go in one transaction, with the sell page hidden in the same commit so it
        // never appears over the market list.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_trade_content, listFragment)
                .add(R.id.fl_trade_content, addFragment)
                .hide(addFragment)
                .commit();
        // The sell page is already hidden; this call mainly sets the initial button colours.
        showPage(0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        tvMarketBtn.setOnClickListener(v -> showPage(0));
        tvSellBtn.setOnClickListener(v -> showPage(1));
        // This entry opens without a login check, unlike the one below.
        tvRecoveryBtn.setOnClickListener(v -> myStartActivity(RecoverySmurfActivity.class));
        tvMyTradeBtn.setOnClickListener(v -> {
            // A logged-out user is sent to LoginActivity instead of the trade history.
            if (MApplication.getInstance().getUserIsLogin()) {
                myStartActivity(TradeMyActivity.class);
            } else {
                myStartActivity(LoginActivity.class);
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    /**
     * 0 交易市场, 1 我要卖号
     */
    private void showPage(int index) {
        FragmentManager fm = getChildFragmentManager();
        // Any index other than 0 selects the sell page, so showPage(2) behaves like showPage(1).
        if (index == 0) {
            fm.beginTransaction().show(listFragment).hide(addFragment).commit();
        } else {
            fm.beginTransaction().show(addFragment).hide(listFragment).commit();
        }
        // Each button is red only when its own index matches; for index 1 the market button turns
        // black and the sell button red.
        tvMarketBtn.setTextColor(getResources().getColor(index == 0 ? R.color.text_red : R.color.text_black));
        tvSellBtn.setTextColor(getResources().getColor(index == 1 ? R.color.text_red : R.color.text_black));
    }

    /**
     * The activity hands permission results only to its top-level fragments; the sell form asks
     * for them, so they are passed on to the child pages.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The fragment's own handling runs first, then each child gets the same result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            // Null entries in the child list are skipped.
            if (fragment != null) {
                // The hidden page also receives the result, so each child must ignore request
                // codes it did not issue.
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
