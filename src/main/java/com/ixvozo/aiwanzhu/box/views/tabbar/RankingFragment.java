/*
 * Shows the ranking tab: a pager with one RankingListFragment per ranking type, a title strip
 * above it, and a search button that opens SearchActivity. initUI calls initMagicIndicator, which
 * builds the pages from typeList, hands them to the pager, builds clickable titles from titleList,
 * and binds the strip to the pager so swiping and tapping stay in step. Each page change also
 * calls onResume on the newly selected page.
 */
package com.ixvozo.aiwanzhu.box.views.tabbar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.game.SearchActivity;
import com.ixvozo.aiwanzhu.box.common.adapter.ViewPageAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseFragment;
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
 * 排行榜
 *
 */

public class RankingFragment extends BaseFragment {


    //热门榜,新游榜
    private String[] typeList = {"1", "2"};
    /**
     * typeList and titleList are read by the same index, so entry i of each describes one page;
     * they must keep equal length because pages come from typeList and titles from titleList.
     */
    private String[] titleList = {"热门榜", "新游榜"};
    private List<Fragment> frags = new ArrayList<>();
    private FragmentManager fm;
    private ViewPageAdapter vpAdapter;
    private CommonNavigator commonNavigator;

    @BindView(R.id.magic_indicator)
    MagicIndicator magic;
    @BindView(R.id.vp_content)
    ViewPagerCompat vpContent;

    @Override
    protected void setContentView() {
        setContentView(R.layout.frag_tabbar_rank);
    }

    @Override
    protected void initUI() {
        // Uses magic and vpContent, so the bound views must exist before this runs.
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

    @OnClick(R.id.img_btn_search)
    public void onViewClicked() {
        myStartActivity(SearchActivity.class);
    }

    //构建标题磁力导航
    private void initMagicIndicator() {
        //构建Fragment
        for (int i = 0; i < typeList.length; i++) {
            // Each page gets its own argument bundle under key type, "1" for index 0 and "2" for
            // index 1; frags is never cleared, so every call appends another set of pages.
            Bundle bundle = new Bundle();
            bundle.putString("type", typeList[i]);
            RankingListFragment fragment = new RankingListFragment();
            fragment.setArguments(bundle);
            frags.add(fragment);
        }
        //初始化ViewPage
        fm = getChildFragmentManager();
        vpAdapter = new ViewPageAdapter(fm, frags);
        vpContent.setAdapter(vpAdapter);
        //初始化磁力导航栏
        commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MPagerTitleView simplePagerTitleView = new MPagerTitleView(context);
                // Normal and selected colors are equal, so selection is not shown by color; only
                // the selected size is set apart here.
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setSelectedSize(18);
                simplePagerTitleView.setText(titleList[index]);
                // Titles split the screen width evenly: on a 1080-pixel-wide screen with two
                // titles, each is 540 pixels wide.
                simplePagerTitleView.setWidth(UIUtil.getScreenWidth(context) / titleList.length);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and the bind below carries that move
                        // back to the strip.
                        vpContent.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(getResources().getColor(R.color.white));
                // MODE_EXACTLY keeps the underline at the fixed 50dp width set below instead of
                // matching the title width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context,4));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context,50));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context,2));
                return linePagerIndicator;
            }
        });
        magic.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic, vpContent);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // The cast holds because initMagicIndicator adds only RankingListFragment instances.
            // onResume is called directly here, so the selected page runs its resume code on every
            // selection, not only on lifecycle changes.
            @Override
            public void onPageSelected(int position) {
                ((RankingListFragment)frags.get(position)).onResume();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
