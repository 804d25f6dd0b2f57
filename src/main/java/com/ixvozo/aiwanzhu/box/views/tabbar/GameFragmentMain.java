/*
 * Hosts the game tab: a horizontal strip of three tab labels above a pager whose pages are built
 * from those labels, plus a top bar with collection, search and download buttons. initData fills
 * tabsTemplates with three entries, and setTabTemplateData later creates one page fragment per
 * entry in the same order, so tab index i and page index i refer to the same item. tabPosition is
 * the one selected index shared by tab clicks, pager swipes and onSwitchRecommend callbacks; each
 * path clears the old flag, sets the new one and refreshes the strip. Child pages call back
 * through onSwitchTopStyle to recolour the top bar as they scroll.
 */
package com.ixvozo.aiwanzhu.box.views.tabbar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.download.MyDownloadActivity;
import com.ixvozo.aiwanzhu.box.activities.game.SearchActivity;
import com.ixvozo.aiwanzhu.box.activities.login.LoginActivity;
import com.ixvozo.aiwanzhu.box.activities.mine.CollectionListActivity;
import com.ixvozo.aiwanzhu.box.bean.TabGameTemplateDataBean;
import com.ixvozo.aiwanzhu.box.common.adapter.GameMainTabAdapter;
import com.ixvozo.aiwanzhu.box.common.adapter.ViewPageAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseFragment;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.utils.ShowToast;
import com.ixvozo.aiwanzhu.box.views.common.MDownLoadButton;
import com.ixvozo.aiwanzhu.box.views.common.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：游戏-页面
 */
public class GameFragmentMain extends BaseFragment implements OnSwitchTopStyleListener, OnSwitchRecommendListener {
    @BindView(R.id.vp_tabs)
    ViewPagerCompat vpContent;
    @BindView(R.id.vw_color)
    View vwColor;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.img_collection)
    ImageView imgCollection;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll_download)
    MDownLoadButton llDownload;
    @BindView(R.id.rv_tabs)
    RecyclerView rvTabs;

    /**
     * Host activity captured in onAttach; used as the Context for the login Intent.
     */
    private Activity mActivity;
    /**
     * Tab labels in display order; index i here must match page i in tabsFragments, because
     * selection uses one index for both.
     */
    private List<TabGameTemplateDataBean> tabsTemplates = new ArrayList<>();
    private GameMainTabAdapter tabAdapter;
    private List<Fragment> tabsFragments = new ArrayList<>();
    private ViewPageAdapter pageAdapter;
    /**
     * Selected index in both tabsTemplates and the pager; starts at 1, the entry initData marks
     * selected, so the second page opens first.
     */
    private int tabPosition = 1;
    /**
     * Set only when the host activity implements the interface; otherwise it stays null, and null
     * is what the recommend page receives.
     */
    private OnSwitchBottomCateListener switchBottomCateListener;

    @Override
    protected void setContentView() {
        setContentView(R.layout.frag_tabbar_game_main);
    }

    @Override
    protected void initUI() {
        llDownload.switchIcon(true);
        // The adapters are given tabsTemplates and tabsFragments while they are still empty; the
        // lists are filled later and followed by notifyDataSetChanged calls.
        tabAdapter = new GameMainTabAdapter(getContext(), R.layout.item_game_main_tab, tabsTemplates);
        rvTabs.setAdapter(tabAdapter);
        rvTabs.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        pageAdapter = new ViewPageAdapter(getFragmentManager(), tabsFragments);
        vpContent.setAdapter(pageAdapter);
    }

    @Override
    protected void initData() {
        // Three fixed entries; their names are matched in setTabTemplateData to choose the page
        // type, so renaming one here leaves it without a page.
        TabGameTemplateDataBean templateBean = new TabGameTemplateDataBean();
        templateBean.setId("0");
        templateBean.setSug_name("新游");
        tabsTemplates.add(templateBean);

        templateBean = new TabGameTemplateDataBean();
        templateBean.setId("0");
        templateBean.setSug_name("推荐");
        templateBean.setSelected(true);
        tabsTemplates.add(templateBean);

        templateBean = new TabGameTemplateDataBean();
        templateBean.setId("0");
        templateBean.setSug_name("排行榜");
        tabsTemplates.add(templateBean);
    }

    @Override
    protected void initEvent() {
        // Tab click: a repeat click is ignored; otherwise the selected flag moves, the strip
        // redraws and the pager scrolls, and onPageSelected then finds tabPosition already equal
        // and skips its own flag update.
        tabAdapter.setOnItemClickListener(newPosition -> {
            if (tabPosition != newPosition) {
                tabsTemplates.get(tabPosition).setSelected(false);
                tabPosition = newPosition;
                tabsTemplates.get(tabPosition).setSelected(true);
                tabAdapter.notifyDataSetChanged();

                vpContent.setCurrentItem(tabPosition);
            }
        });

        // 收藏
        llCollection.setOnClickListener(v -> {
            // Collection needs a signed-in user; otherwise the login screen opens instead.
            if (!MApplication.getInstance().getUserIsLogin()) {
                startActivity(new Intent(mActivity, LoginActivity.class));
            } else {
                myStartActivity(CollectionListActivity.class);
            }
        });

        // 搜索
        rlSearch.setOnClickListener(v -> myStartActivity(SearchActivity.class));

        // 下载
        llDownload.setOnClickListener(v -> myStartActivity(MyDownloadActivity.class));

        // Swipes reach here as well as tab clicks, so the selection is synced again from the
        // pager's side.
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (tabPosition != position) {
                    tabsTemplates.get(tabPosition).setSelected(false);
                    tabPosition = position;
                    tabsTemplates.get(tabPosition).setSelected(true);
                    tabAdapter.notifyDataSetChanged();
                }

                // Lifecycle calls are driven by hand from the selected index: the new-games page
                // is resumed when selected and paused otherwise, the recommend page is only paused
                // when not selected, and the rank page is left alone.
                for (int i = 0; i < tabsFragments.size(); i++) {
                    Fragment fragment = tabsFragments.get(i);
                    if (fragment instanceof GameFragmentFresh) {
                        if (i != position) {
                            fragment.onPause();
                        } else {
                            fragment.onResume();
                        }
                    } else if (fragment instanceof GameFragmentRecommend) {
                        if (i != position) {
                            fragment.onPause();
                        }
                    }
                }

                // Lets the newly shown page restyle the top bar for its own scroll state; the cast
                // requires every page to implement IGameFragment, or a ClassCastException is
                // thrown.
                IGameFragment fragment = (IGameFragment) tabsFragments.get(position);
                fragment.switchTopStyle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void startFunction() {
        setTabTemplateData();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        if (context instanceof OnSwitchBottomCateListener) {
            switchBottomCateListener = (OnSwitchBottomCateListener) context;
        }
        // mActivity later serves as the Context of the login Intent; the cast throws if the
        // Context is not an Activity.
        mActivity = (Activity) context;
        super.onAttach(context);
    }

    @Override
    public void onSwitchTopStyle(int styleType, float progress) {
        // Style 0 is a transparent bar with white icons, 1 a white bar with dark icons, 2 a yellow
        // bar whose alpha is progress, e.g. progress 0.5 gives a half-opaque yellow with white
        // icons; any other value changes nothing.
        if (styleType == 0) {
            // 透明背景
            vwColor.setBackgroundColor(getResources().getColor(R.color.app_transparent));
            // 显示白色收藏图标
            imgCollection.setImageResource(R.mipmap.icon_title_collect_white);
            // 白色搜索框
            rlSearch.setBackground(getResources().getDrawable(R.drawable.shape_white_15));
            // 白色下载图标
            llDownload.switchIcon(true);
        } else if (styleType == 1) {
            // 白色背景, fully shown whatever alpha style 2 left
            vwColor.setBackgroundColor(getResources().getColor(R.color.white));
            vwColor.setAlpha(1);
            // 显示收藏图标
            imgCollection.setImageResource(R.mipmap.icon_title_collect);
            // 搜索框背景
            rlSearch.setBackground(getResources().getDrawable(R.drawable.shape_title_search_bg));
            // 下载图标
            llDownload.switchIcon(false);
        } else if (styleType == 2) {
            // 黄色背景
            vwColor.setBackgroundColor(getResources().getColor(R.color.yellow_fca453));
            vwColor.setAlpha(progress);
            // 显示白色收藏图标
            imgCollection.setImageResource(R.mipmap.icon_title_collect_white);
            // 白色搜索框
            rlSearch.setBackground(getResources().getDrawable(R.drawable.shape_white_15));
            // 白色下载图标
            llDownload.switchIcon(true);
        }
    }

    @Override
    public void onSwitchRecommend(int newPosition) {
        // Called by the recommend page to jump to another tab; same steps as a tab click, so pager
        // and strip stay in step.
        if (tabPosition != newPosition) {
            tabsTemplates.get(tabPosition).setSelected(false);
            tabPosition = newPosition;
            tabsTemplates.get(tabPosition).setSelected(true);
            tabAdapter.notifyDataSetChanged();

            vpContent.setCurrentItem(tabPosition);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the whole game tab is hidden, the new-games and recommend pages are paused; on
        // showing again only the new-games page is resumed, not the recommend page.
        if (hidden) {
            for (int i = 0; i < tabsFragments.size(); i++) {
                Fragment fragment = tabsFragments.get(i);
                if (fragment instanceof GameFragmentFresh || fragment instanceof GameFragmentRecommend) {
                    fragment.onPause();
                }
            }
        } else {
            for (int i = 0; i < tabsFragments.size(); i++) {
                Fragment fragment = tabsFragments.get(i);
                if (fragment instanceof GameFragmentFresh) {
                    fragment.onResume();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty arrays come from an interrupted request and are ignored; only request code 1 is
        // handled, and any single denial, e.g. [granted, denied], ends the loop and shows the
        // storage-permission toast.
        if (permissions.length > 0 && grantResults.length > 0) {
            if (requestCode == 1) {
                boolean isAllGranted = true;
                // 判断是否所有的权限都已经授予了
                for (int grant : grantResults) {
                    if (grant != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false;
                        break;
                    }
                }

                if (!isAllGranted) {
                    ShowToast.showLongToast(MApplication.getInstance(), "下载游戏需要获取您的存储权限，请在【设置】-【应用管理】中启用存储权限！");
                }
            }
        }
    }

    /**
     * Builds one page per tab entry in list order, so with the three entries above the pages are
     * new games, recommend and rank at indexes 0, 1 and 2. Only the recommend page gets the
     * tab-switch and bottom-category listeners.
     */
    private void setTabTemplateData() {
        for (TabGameTemplateDataBean bean : tabsTemplates) {
            if (bean.getSug_name().equals("推荐")) { // 推荐
                GameFragmentRecommend fragment = new GameFragmentRecommend();
                fragment.setSwitchTopStyleListener(this);
                fragment.setSwitchRecommendListener(this);
                fragment.setSwitchBottomCategoryListener(switchBottomCateListener);
                tabsFragments.add(fragment);
            } else if (bean.getSug_name().equals("新游")) { // 新游
                GameFragmentFresh fragment = new GameFragmentFresh();
                fragment.setSwitchTopStyleListener(this);
                tabsFragments.add(fragment);
            } else if (bean.getSug_name().equals("排行榜")) { // 排行榜
                GameFragmentRank fragment = new GameFragmentRank();
                fragment.setSwitchTopStyleListener(this);
                tabsFragments.add(fragment);
            }
        }

        tabAdapter.notifyDataSetChanged();
        pageAdapter.notifyDataSetChanged();

        // Opens the pager on tabPosition (1, the recommend page) once the pages exist; before this
        // the pager has no page to select.
        vpContent.setCurrentItem(tabPosition);
    }
}
