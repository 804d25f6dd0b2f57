/*
 * Builds a two-tab ranking screen: one ranking fragment per entry of typeList inside a ViewPager,
 * with a tab strip built from titleList above it. The tab strip and pager are tied together, so
 * swiping moves the indicator and tapping a tab switches the page. Selecting a page calls that
 * fragment's onResume directly. The back button closes the screen, and the search button opens the
 * search screen.
 */
package com.ixvozo.aiwanzhu.box.activities.game;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.adapter.ViewPageAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.views.common.MPagerTitleView;
import com.ixvozo.aiwanzhu.box.views.common.ViewPagerCompat;
import com.ixvozo.aiwanzhu.box.views.fragments.RankingListFragment;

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

/**
 * 游戏排行榜
 */
public class GameRankActivity extends BaseActivity {

    private CommonNavigator commonNavigator;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic;
    @BindView(R.id.vp_content)
    ViewPagerCompat vpContent;

    /**
     * Parallel to titleList: index i gives the type argument of the fragment shown under title i,
     * so both arrays must keep the same length and order.
     */
    private String[] typeList = {"1", "2"};
    private String[] titleList = {"热门榜", "新游榜"};
    private ViewPageAdapter vpAdapter;
    private FragmentManager fm;
    private List<Fragment> frags = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_game_rank);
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

    @Override
    protected void startFunction() {

    }

    @OnClick({R.id.img_back, R.id.img_btn_search})
    public void onViewClicked(View view) {
        // Only the two ids bound by the annotation are handled; any other view is ignored.
        if (view.getId() == R.id.img_back) {
            finish();
        } else if (view.getId() == R.id.img_btn_search) {
            myStartActivity(SearchActivity.class);
        }
    }

    private void initMagicIndicator() {
        // Each fragment receives its type through its arguments under the key "type", and frags
        // keeps the same order as the tabs.
        for (int i = 0; i < typeList.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("type", typeList[i]);
            RankingListFragment rfTypeGame = new RankingListFragment();
            rfTypeGame.setArguments(bundle);
            frags.add(rfTypeGame);
        }

        fm = getSupportFragmentManager();
        vpAdapter = new ViewPageAdapter(fm, frags);
        vpContent.setAdapter(vpAdapter);

        commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titleList and must match the number of fragments built
                // from typeList.
                return titleList == null ? 0 : titleList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MPagerTitleView simplePagerTitleView = new MPagerTitleView(context);
                // Normal and selected colours are both white, so the selected tab stands out only
                // by its larger size of 18.
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setSelectedSize(18);
                simplePagerTitleView.setText(titleList[index]);
                // Tabs split the screen width evenly: a 1080px screen with two titles gives 540px
                // per tab.
                simplePagerTitleView.setWidth(UIUtil.getScreenWidth(context) / titleList.length);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager, and the bound helper then moves the
                        // indicator.
                        vpContent.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.white));
                // MODE_EXACTLY draws the line at the fixed 50dp width set below instead of the tab
                // width, 4dp high with 2dp rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 50));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });

        magic.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the indicator so it follows swipes.
        ViewPagerHelper.bind(magic, vpContent);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Calls the selected fragment's onResume by hand on each page change; the cast holds
            // because frags contains only RankingListFragment instances.
            @Override
            public void onPageSelected(int position) {
                ((RankingListFragment) frags.get(position)).onResume();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
