/*
 * Shows the user's currency log as two pages, income at index 0 and expense at index 1. The user
 * switches pages by swiping or by tapping titles in a MagicIndicator bar. Two title-bar buttons
 * choose the currency: "1" for the golden button and "2" for the integral one, and the choice is
 * kept in type. A button tap reloads only the visible page, and the page-change listener reloads
 * each newly selected page with the stored type, so both pages follow the latest choice.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.adapter.ViewPageAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.utils.ToolsUtil;
import com.ixvozo.aiwanzhu.box.views.common.MLinePagerIndicator;
import com.ixvozo.aiwanzhu.box.views.common.MPagerTitleView;
import com.ixvozo.aiwanzhu.box.views.common.ViewPagerCompat;
import com.ixvozo.aiwanzhu.box.views.fragments.CurrencyLogInFragment;
import com.ixvozo.aiwanzhu.box.views.fragments.CurrencyLogOutFragment;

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

public class CurrencyLogActivity extends BaseActivity {
    @BindView(R.id.app_title_right_golden)
    TextView goldenRight;
    @BindView(R.id.app_title_right_integral)
    TextView integralRight;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic;
    @BindView(R.id.vp_intro)
    ViewPagerCompat vpContent;
    private CommonNavigator commonNavigator;
    /**
     * The order matches frags, with income at index 0 and expense at index 1. The number of tabs
     * and each tab's width both come from this array's length.
     */
    private String[] titleList = new String[]{"收入", "支出"};
    /**
     * Filled once in initMagicIndicator. The click handler and the page handler cast by index, so
     * the income fragment must stay at 0 and the expense fragment at 1.
     */
    private List<Fragment> frags = new ArrayList<>();
    private ViewPageAdapter vpAdapter;
    private FragmentManager fm;
    /**
     * The currency last chosen with the title buttons. It starts as "1", which matches the type
     * both fragments are created with.
     */
    private String type = "1";

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_currency_log);
    }

    @Override
    protected void startFunction() {

    }

    @Override
    protected void initUI() {
        initMagicIndicator();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.img_title_left, R.id.app_title_right_golden, R.id.app_title_right_integral})
    public void onViewClicked(View view) {
        // The two currency buttons act as one toggle. The chosen button gets the gradient
        // background and white text, and the other gets the white-pink background and red text.
        switch (view.getId()) {
            case R.id.img_title_left:
                finish();
                break;
            case R.id.app_title_right_golden:
                goldenRight.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gradient_orange_yellow_left));
                integralRight.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white_pink_right));
                goldenRight.setTextColor(getResources().getColor(R.color.white));
                integralRight.setTextColor(getResources().getColor(R.color.text_red));
                // Only the page on screen reloads now. The other page picks up the new type later,
                // through onPageSelected.
                int goldenIndex = vpContent.getCurrentItem();
                if (goldenIndex == 0) {
                    ((CurrencyLogInFragment) frags.get(goldenIndex)).updateInData("1");
                } else {
                    ((CurrencyLogOutFragment) frags.get(goldenIndex)).updateOutData("1");
                }
                // Stored so that later page switches load the same currency.
                type = "1";
                break;
            case R.id.app_title_right_integral:
                integralRight.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gradient_orange_yellow_right));
                goldenRight.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white_pink_left));
                integralRight.setTextColor(getResources().getColor(R.color.white));
                goldenRight.setTextColor(getResources().getColor(R.color.text_red));
                // Example: with the expense page showing, a tap here calls updateOutData("2").
                // Swiping back to income then calls updateInData("2") from onPageSelected.
                int integralIndex = vpContent.getCurrentItem();
                if (integralIndex == 0) {
                    ((CurrencyLogInFragment) frags.get(integralIndex)).updateInData("2");
                } else {
                    ((CurrencyLogOutFragment) frags.get(integralIndex)).updateOutData("2");
                }
                type = "2";
                break;
        }
    }

    private void initMagicIndicator() {
        CurrencyLogInFragment inFragment = new CurrencyLogInFragment();
        // Both fragments start with "1" before they are attached, matching the initial value of
        // type.
        inFragment.getType("1");
        frags.add(inFragment);
        CurrencyLogOutFragment outFragment = new CurrencyLogOutFragment();
        outFragment.getType("1");
        frags.add(outFragment);
        fm = getSupportFragmentManager();
        vpAdapter = new ViewPageAdapter(fm, frags);
        vpContent.setAdapter(vpAdapter);

        commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MPagerTitleView simplePagerTitleView = new MPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getActivity().getResources().getColor(R.color.text_gray_c1));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.text_red));
                simplePagerTitleView.setSelectedSize(18);
                simplePagerTitleView.setText(titleList[index]);
                // The first value from ToolsUtil.getScreenDisplay is split evenly across the
                // titles. For example, 1080 split over two titles gives each tab 540.
                simplePagerTitleView.setWidth(ToolsUtil.getScreenDisplay(getActivity())[0] / titleList.length);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the pager. When this changes the page, onPageSelected fires and
                        // reloads that page.
                        vpContent.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MLinePagerIndicator indicator = new MLinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20dp width set below, not at the width
                // of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                return indicator;
            }
        });
        magic.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so its line and title
        // colors follow the pages.
        ViewPagerHelper.bind(magic, vpContent);
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Position 0 is the income fragment, and any other position is the expense
                // fragment. Each reload uses the currency last picked in the title bar.
                if (position == 0) {
                    ((CurrencyLogInFragment) frags.get(position)).updateInData(type);
                } else {
                    ((CurrencyLogOutFragment) frags.get(position)).updateOutData(type);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
