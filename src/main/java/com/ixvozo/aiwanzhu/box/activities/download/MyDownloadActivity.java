/*
 * Shows a download manager with two tabs, "downloading" and "completed", each backed by its own
 * fragment in a ViewPager with a MagicIndicator tab strip. initUI first fills titleList, taking
 * the completed count from TaskManager. It then builds the fragments and the navigator in
 * initMagicIndicator and registers this activity with TaskManager as a refresh listener. onRefresh
 * reacts to task state changes by re-running onResume on the visible fragments and rewriting the
 * completed-tab title with the current count. onDestroy removes the listener again.
 */
package com.ixvozo.aiwanzhu.box.activities.download;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.adapter.ViewPageAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.base.BaseDialog;
import com.ixvozo.aiwanzhu.box.common.utils.ToolsUtil;
import com.ixvozo.aiwanzhu.box.download.ITaskRefresh;
import com.ixvozo.aiwanzhu.box.download.MyTask;
import com.ixvozo.aiwanzhu.box.download.TaskManager;
import com.ixvozo.aiwanzhu.box.views.common.MLinePagerIndicator;
import com.ixvozo.aiwanzhu.box.views.common.MPagerTitleView;
import com.ixvozo.aiwanzhu.box.views.common.ViewPagerCompat;
import com.ixvozo.aiwanzhu.box.views.fragments.MyDownloadedFragment;
import com.ixvozo.aiwanzhu.box.views.fragments.MyDownloadingFragment;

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
 * Description:我的下载
 */
public class MyDownloadActivity extends BaseActivity implements ITaskRefresh {

    @BindView(R.id.magic_indicator)
    MagicIndicator magic;
    @BindView(R.id.vp_content)
    ViewPagerCompat vpContent;

    /**
     * Index 0 is the downloading tab and index 1 is the completed tab. onRefresh overwrites index
     * 1, so both entries must exist before any refresh.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> frags = new ArrayList<>();
    private FragmentManager fm;
    private ViewPageAdapter vpAdapter;
    private MyDownloadingFragment downloadingFrag;
    private MyDownloadedFragment completedFrag;
    private CommonNavigator commonNavigator;


    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_my_download);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("下载管理");
        // The help icon in the title bar opens the intro dialog with a tip about long-pressing to
        // cancel a download.
        setTitleRightImg(R.mipmap.icon_help_and_intro_orange, view -> showIntroDia("长按可取消下载任务。"));


        titleList.add("正在下载");

        List completeList = TaskManager.getInstance().getAllCompleteTaskList();
        if (completeList != null && completeList.size() > 0) {
            // For example, three completed tasks give the title "已完成（3）". A null or empty list
            // gives the same "（0）" text as the else branch.
            titleList.add("已完成（" + completeList.size() + "）");
        } else {
            titleList.add("已完成（0）");
        }
        // Must follow the title setup, because the navigator adapter takes its tab count and
        // widths from titleList.
        initMagicIndicator();
        // Registration comes after initMagicIndicator, so onRefresh always finds downloadingFrag,
        // completedFrag and commonNavigator set.
        TaskManager.getInstance().addRefreshBtn(this);
    }

    /**
     * Refreshes the tab titles and the visible lists when a download task changes.
     */
    @Override
    public void onRefresh(String path, int state) {
        Log.e("MyDownloadActivity", "刷新!!!");

        // A finished download reloads only the downloading list; the completed-count title is
        // updated only for the installed and -2 states.
        if (state == MyTask.STATUS_DOWNLOADED) {
            if (downloadingFrag.isVisible()) {
                downloadingFrag.onResume();
            }
        } else if (state == MyTask.STATUS_INSTALLED) {
            if (titleList.size() >= 0) {
                List completeList = TaskManager.getInstance().getAllCompleteTaskList();
                if (completeList != null && completeList.size() > 0) {
                    titleList.set(1, "已完成（" + completeList.size() + "）");
                } else {
                    titleList.set(1, "已完成（0）");
                }
                // Rebuilds the title views so the new count text appears. Changing titleList alone
                // does not redraw the tabs.
                commonNavigator.notifyDataSetChanged();
            }
            if (completedFrag.isVisible()) {
                completedFrag.onResume();
            }
        } else if (state == -2) {
            if (downloadingFrag.isVisible()) {
                downloadingFrag.onResume();
            }
            if (completedFrag.isVisible()) {
                completedFrag.onResume();
            }

            if (titleList.size() >= 0) {
                List completeList = TaskManager.getInstance().getAllCompleteTaskList();
                if (completeList != null && completeList.size() > 0) {
                    titleList.set(1, "已完成（" + completeList.size() + "）");
                } else {
                    titleList.set(1, "已完成（0）");
                }
                commonNavigator.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * 显示提示弹窗
     */
    private void showIntroDia(String content) {
        // The dialog uses the help layout; its button only dismisses it.
        final AlertDialog dialog = BaseDialog.createDialog(this, R.layout.dia_help_and_intro, Gravity.CENTER);

        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView tvBtn = dialog.findViewById(R.id.tv_btn);
        // The text goes through Html.fromHtml, so any HTML tags in the content render as
        // formatting.
        tvContent.setText(Html.fromHtml(content));
        tvBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * 设置MagicIndicator
     */
    private void initMagicIndicator() {

        downloadingFrag = new MyDownloadingFragment();
        // The order of frags must match titleList, because the pager index and the title index
        // select the same tab.
        frags.add(downloadingFrag);

        completedFrag = new MyDownloadedFragment();
        frags.add(completedFrag);

        fm = getSupportFragmentManager();
        vpAdapter = new ViewPageAdapter(fm, frags);
        vpContent.setAdapter(vpAdapter);

        commonNavigator = new CommonNavigator(getActivity());


        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MPagerTitleView commonPagerTitleView = new MPagerTitleView(context);
                commonPagerTitleView.setNormalColor(getActivity().getResources().getColor(R.color.text_gray_c1));
                commonPagerTitleView.setSelectedColor(getResources().getColor(R.color.text_red));
                commonPagerTitleView.setSelectedSize(18);
                commonPagerTitleView.setText(titleList.get(index));
                // The first value from ToolsUtil.getScreenDisplay is split evenly across the tabs.
                // For example, 1080 / 2 tabs = 540 per title.
                commonPagerTitleView.setWidth(ToolsUtil.getScreenDisplay(getActivity())[0] / titleList.size());
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a title moves the pager to that tab's index, which the
                        // indicator then follows.
                        vpContent.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MLinePagerIndicator indicator = new MLinePagerIndicator(context);
                // MODE_EXACTLY uses the fixed lineWidth, so the underline is 20dp wide whatever
                // the title length.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                return indicator;
            }
        });

        magic.setNavigator(commonNavigator);
        // Ties the indicator to the pager's scroll and page-change events so the tab highlight
        // follows swipes.
        ViewPagerHelper.bind(magic, vpContent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so TaskManager stops calling onRefresh on a destroyed activity and its
        // fragments.
        TaskManager.getInstance().removeRefreshBtn(this);
    }

    @Override
    public int getGameID() {
        return -2;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }
}
