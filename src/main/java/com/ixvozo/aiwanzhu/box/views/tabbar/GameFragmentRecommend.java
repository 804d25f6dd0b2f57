/*
 * Drives the recommendation tab of the game hall: one server call returns a bundle of sections,
 * and setData spreads it over a banner, category row, rebate marquee, weekly-hot grid, new-release
 * strip, top-eight ranking, reduction grid, tag rows and a four-column tag grid. Most sections sit
 * in a header view that setContentView inflates and initUI attaches to the MXRecyclerView, whose
 * own items are the full tag list. initUI must run after setContentView, since it uses the views
 * found there. Data enters through initData, which shows any copy preloaded on MApplication and
 * then calls onRefresh, and every pull-to-refresh also goes through getData to setData. The last
 * bean is kept in data, which the click handlers and the coupon and notice dialogs read, while
 * scrolling is turned into top-bar style changes and some clicks into callbacks to the host
 * through three listener interfaces.
 */
package com.ixvozo.aiwanzhu.box.views.tabbar;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.stx.xhb.androidx.XBanner;
import com.stx.xmarqueeview.XMarqueeView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.game.GameCategoryActivity;
import com.ixvozo.aiwanzhu.box.activities.game.GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.activities.game.H5GamesActivity;
import com.ixvozo.aiwanzhu.box.activities.game.ReductionRegionActivity;
import com.ixvozo.aiwanzhu.box.activities.game.ServerOpenListActivity;
import com.ixvozo.aiwanzhu.box.activities.game.ZKRegionActivity;
import com.ixvozo.aiwanzhu.box.activities.login.LoginActivity;
import com.ixvozo.aiwanzhu.box.activities.mine.CouponLogActivity;
import com.ixvozo.aiwanzhu.box.activities.mine.TaskListActivity;
import com.ixvozo.aiwanzhu.box.bean.BaseBean;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentADBean;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentAdCouponBean;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentAdHotBean;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentBannerBean;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentBean;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentCategoryBean;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentDataBean;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentRebateBean;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentTagIconBean;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentTagListBean;
import com.ixvozo.aiwanzhu.box.common.adapter.GameCateAdapter;
import com.ixvozo.aiwanzhu.box.common.adapter.GameNewTop3Adapter;
import com.ixvozo.aiwanzhu.box.common.adapter.GameNewTop5Adapter;
import com.ixvozo.aiwanzhu.box.common.adapter.GamePopularAdapter;
import com.ixvozo.aiwanzhu.box.common.adapter.GamePublishAdapter;
import com.ixvozo.aiwanzhu.box.common.adapter.GameRebateAdapter;
import com.ixvozo.aiwanzhu.box.common.adapter.GameReductionAdapter;
import com.ixvozo.aiwanzhu.box.common.adapter.GameTagListAdapter;
import com.ixvozo.aiwanzhu.box.common.adapter.GameTagsAllAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseFragment;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.utils.GlideImageLoadUtils;
import com.ixvozo.aiwanzhu.box.common.utils.SharedPreferencesUtil;
import com.ixvozo.aiwanzhu.box.common.utils.ToolsUtil;
import com.ixvozo.aiwanzhu.box.dialogs.CouponPopupDialog;
import com.ixvozo.aiwanzhu.box.dialogs.HomeNoticeDialog;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 游戏主页
 */
public class GameFragmentRecommend extends BaseFragment implements IGameFragment, XRecyclerView.LoadingListener {

    /**
     * Header holding every section above the tag grid; it is inflated with no parent in
     * setContentView and stays null until then, which switchTopStyle checks before reading its
     * position.
     */
    private View headView;
    //轮播
    private XBanner bannerTop;
    /**
     * ButterKnife-bound views from the fragment layout, unlike the header views below, which are
     * looked up on headView by hand.
     */
    @BindView(R.id.img_tip)
    ImageView imgTip;
    @BindView(R.id.img_tip_close)
    ImageView imgTipClose;
    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;
    private RecyclerView rvCategory;
    private XMarqueeView mvRebate;
    private RecyclerView rvPopular;
    private LinearLayout llPublishMore;
    private RecyclerView rvPublish;
    private ImageView imgNewAD;
    private LinearLayout llNewMore;
    private RecyclerView rvNewTop3;
    private RecyclerView rvNewTop5;
    private LinearLayout llReduction;
    private LinearLayout llReductionMore;
    private RecyclerView rvReduction;
    private RecyclerView rvTagList;
    //列表数据
    @BindView(R.id.rv_content)
    MXRecyclerView rvContent;
    //分区适配器
    private GameCateAdapter cateAdapter;
    //滚动公告适配器
    private GameRebateAdapter rebateAdapter;
    //本周热门适配器
    private GamePopularAdapter popularAdapter;
    //新游首发适配器
    private GamePublishAdapter publishAdapter;
    //热门榜单第4至8名适配器
    private GameNewTop5Adapter newTop5Adapter;
    //热门榜单前3名适配器
    private GameNewTop3Adapter newTop3Adapter;
    //满减适配器
    private GameReductionAdapter reductionAdapter;
    //标签适配器
    private GameTagListAdapter tagListAdapter;
    //所有标签适配器
    private GameTagsAllAdapter tagsAllAdapter;

    //大厅信息
    private GameFragmentDataBean data;
    //分区数据
    private List<GameFragmentCategoryBean> cateList = new ArrayList<>();
    //滚动公告数据
    private List<GameFragmentRebateBean> rebateList = new ArrayList<>();
    //本周热门数据
    private List<GameFragmentAdHotBean> popularList = new ArrayList<>();
    //新游首发数据
    private List<CollectionInfoBean> publishList = new ArrayList<>();
    //热门榜单第4至8名数据
    private List<CollectionInfoBean> newTop5List = new ArrayList<>();
    //热门榜单前3名数据
    private List<CollectionInfoBean> newTop3List = new ArrayList<>();
    //满减数据
    private List<GameFragmentAdCouponBean> reductionList = new ArrayList<>();
    //标签数据
    private List<GameFragmentTagListBean> tagList = new ArrayList<>();
    //所有标签数据
    private List<GameFragmentTagIconBean> tagsAllList = new ArrayList<>();

    //红包弹窗
    private AlertDialog couponDialog;
    /**
     * Set only by the close button and never reset in this class, so once closed the floating tip
     * stays hidden through every later setData for this fragment instance.
     */
    private boolean couponClose = false;
    /** The preloaded data and the first refresh both reach setData; the notice opens once. */
    private boolean noticeShown = false;

    /**
     * Host callbacks set through the setters below; each may be null, and every use in this class
     * checks for that first.
     */
    private OnSwitchTopStyleListener switchTopStyleListener;
    private OnSwitchRecommendListener switchRecommendListener;
    private OnSwitchBottomCateListener switchBottomCateListener;


    @Override
    protected void setContentView() {
        setContentView(R.layout.frag_tabbar_game_recommend);

        //添加头部
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_header_game, null);
        bannerTop = headView.findViewById(R.id.banner_top);
        int[] screenDisplay = ToolsUtil.getScreenDisplay(getContext());
        //轮播高度随屏幕宽度按比例适配
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerTop.getLayoutParams();
        // The banner keeps a 660:300 ratio on the width left after 40dp, plus a fixed 25dp.
        // Example: if the first screen value is 1080 and dip2px gives 120 for 40 and 75 for 25,
        // the height is (1080 - 120) * 300 / 660 = 436 after integer division, plus 75, giving 511
        // pixels.
        layoutParams.height = (screenDisplay[0] - ToolsUtil.dip2px(getContext(), 40)) * 300 / 660 + ToolsUtil.dip2px(getContext(), 25);
        bannerTop.setLayoutParams(layoutParams);
        rvCategory = headView.findViewById(R.id.rv_category);
        mvRebate = headView.findViewById(R.id.mv_rebate);
        rvPopular = headView.findViewById(R.id.rv_popular);
        llPublishMore = headView.findViewById(R.id.ll_publish_more);
        rvPublish = headView.findViewById(R.id.rv_publish);
        imgNewAD = headView.findViewById(R.id.img_new_ad);
        llNewMore = headView.findViewById(R.id.ll_new_more);
        rvNewTop5 = headView.findViewById(R.id.rv_new_top5);
        rvNewTop3 = headView.findViewById(R.id.rv_new_top3);
        llReduction = headView.findViewById(R.id.ll_reduction);
        llReductionMore = headView.findViewById(R.id.ll_reduction_more);
        rvReduction = headView.findViewById(R.id.rv_reduction);
        rvTagList = headView.findViewById(R.id.rv_tag_list);
    }

    @Override
    protected void initUI() {
        //分区
        cateAdapter = new GameCateAdapter(getContext(), R.layout.item_game_cate, cateList);
        rvCategory.setAdapter(cateAdapter);
        //滚动公告
        rebateAdapter = new GameRebateAdapter(rebateList, getContext());
        // The marquee adapter receives its list through setData as well as the constructor;
        // setData in this class repeats this call whenever rebate entries arrive.
        rebateAdapter.setData(rebateList);
        mvRebate.setAdapter(rebateAdapter);
        //本周热门
        popularAdapter = new GamePopularAdapter(getContext(), R.layout.item_game_popular, popularList);
        rvPopular.setAdapter(popularAdapter);
        // Two columns for the weekly-hot games.
        rvPopular.setLayoutManager(new GridLayoutManager(getContext(), 2));
        //新游首发
        publishAdapter = new GamePublishAdapter(getContext(), R.layout.item_game_publish, publishList);
        rvPublish.setAdapter(publishAdapter);
        rvPublish.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        //热门榜单第4至8名
        newTop5Adapter = new GameNewTop5Adapter(getContext(), R.layout.item_game_top5, newTop5List);
        rvNewTop5.setAdapter(newTop5Adapter);
        // Five columns, so the five ranking entries at positions 3 to 7 fill a single row.
        rvNewTop5.setLayoutManager(new GridLayoutManager(getContext(), 5));
        //热门榜单前3名
        newTop3Adapter = new GameNewTop3Adapter(getContext(), R.layout.item_game_top3, newTop3List);
        rvNewTop3.setAdapter(newTop3Adapter);
        rvNewTop3.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        //满减
        reductionAdapter = new GameReductionAdapter(getContext(), R.layout.item_game_reduction, reductionList);
        rvReduction.setAdapter(reductionAdapter);
        // Two columns; since setData shows this section only with at least four entries, it always
        // shows at least two rows when visible.
        rvReduction.setLayoutManager(new GridLayoutManager(getContext(), 2));
        //标签
        tagListAdapter = new GameTagListAdapter(getContext(), R.layout.item_game_tag_list, tagList);
        rvTagList.setAdapter(tagListAdapter);
        rvTagList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        //所有标签
        tagsAllAdapter = new GameTagsAllAdapter(getContext(), R.layout.item_game_tags_all, tagsAllList);

        //列表
        rvContent.addHeaderView(headView);  //添加头部
        // The content list's own items are all the tags; every other section scrolls above them
        // inside the header.
        rvContent.setAdapter(tagsAllAdapter);
        //下拉刷新和加载更多配置信息
        rvContent.setLoadingListener(this);
        rvContent.setLoadingMoreEnabled(true);
        rvContent.setPullRefreshEnabled(true);
        // Four tags per row in the bottom grid.
        rvContent.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvContent.getDefaultFootView().setNoMoreHint("我已经到底了~");
        RecyclerView.LayoutParams layoutParamsFoot = (RecyclerView.LayoutParams) rvContent.getDefaultFootView().getLayoutParams();
        // The footer carrying the no-more hint gets 30dp of space above and below; onLoadMore
        // shows that hint on the first load-more attempt.
        layoutParamsFoot.topMargin = layoutParamsFoot.bottomMargin = ToolsUtil.dip2px(getContext(), 30);
        rvContent.getDefaultFootView().setLayoutParams(layoutParamsFoot);
    }

    @Override
    protected void initData() {
        // FlashActivity preloads the index data; it is shown at once and then refreshed.
        if (MApplication.getInstance().getGameTabRecommendData() != null) {
            // When nothing was preloaded the sections stay empty until getData answers; onRefresh
            // below runs in both cases, so setData may run twice at start-up.
            setData(MApplication.getInstance().getGameTabRecommendData());
        }
        onRefresh();
    }

    @Override
    protected void initEvent() {
        // Reads data, so it depends on setData having run; a logged-out user is sent to login, and
        // only coupon type "1" opens the popup from this tip, other types falling through with no
        // action.
        imgTip.setOnClickListener(v -> {
            //新手必领红包or每日领取弹窗
            if (!MApplication.getInstance().getUserIsLogin()) {
                Intent intent = new Intent(GameFragmentRecommend.this.getActivity(), LoginActivity.class);
                startActivity(intent);
                return;
            }
            if (data.getCoupon_type().equals("1")) {
                showCouponDia();
            }
        });
        imgTipClose.setOnClickListener(v -> {
            //隐藏顶部悬浮窗
            couponClose = true;
            rlTip.setVisibility(View.GONE);
        });
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Re-evaluates the top bar on every scroll step; switchTopStyle compares the
                // header's offset with the status bar height.
                switchTopStyle();
            }
        });
        //轮播点击监听
        bannerTop.setOnItemClickListener((banner, model, view, position) -> {
            // Banner positions match ad_list indexes because setData builds the banner data from
            // that list in the same order; an empty appid gives a toast instead of opening the
            // details page.
            if (TextUtils.isEmpty(data.getAd_list().get(position).getAppid())) {
                ToastMessage("暂时没有游戏详情哟");
            } else {
                //跳转游戏详情
                Bundle bundle = new Bundle();
                bundle.putString("gameId", data.getAd_list().get(position).getAppid());
                myStartActivity(GameDetailsActivity.class, bundle);
            }
        });
        //分区点击监听
        cateAdapter.setOnItemClickListener(index -> {
            // Category ids are compared as strings: the four fixed ids open their own screens, any
            // other non-empty id is handed to the host as a bottom category with sort "hot", and
            // an empty id is ignored.
            String id = cateList.get(index).getId();
            if (!TextUtils.isEmpty(id)) {
                if (id.equals("888")) {
                    myStartActivity(H5GamesActivity.class);
                } else if (id.equals("998")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("sort", "new");
                    myStartActivity(GameCategoryActivity.class, bundle);
                } else if (id.equals("999")) {
                    myStartActivity(ServerOpenListActivity.class);
                } else if (id.equals("4")) {
                    myStartActivity(ZKRegionActivity.class);
                } else if (switchBottomCateListener != null) {
                    //底部分类标签
                    switchBottomCateListener.onSwitchBottomCategory("hot", id);
                }
            }
        });
        //本周热门点击监听
        popularAdapter.setOnItemClickListener(index -> {
            Bundle bundle = new Bundle();
            // Weekly-hot and reduction entries carry the game id in appid, while the
            // CollectionInfoBean lists use getId.
            bundle.putString("gameId", popularList.get(index).getAppid());
            myStartActivity(GameDetailsActivity.class, bundle);
        });
        //新游首发更多点击监听
        llPublishMore.setOnClickListener(v -> {
            //顶部"新游"页
            if (switchRecommendListener != null) {
                switchRecommendListener.onSwitchRecommend(0);
            }
        });
        //新游首发点击监听
        publishAdapter.setOnItemClickListener(index -> {
            Bundle bundle = new Bundle();
            bundle.putString("gameId", publishList.get(index).getId());
            myStartActivity(GameDetailsActivity.class, bundle);
        });
        //首发精品点击监听
        imgNewAD.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("sort", "hot");
            // Opens the category list sorted by "hot" with no tag, unlike the tag rows below,
            // which also pass a tag id.
            myStartActivity(GameCategoryActivity.class, bundle);
        });
        //热门榜单更多点击监听
        llNewMore.setOnClickListener(v -> {
            //顶部"排行榜"页
            if (switchRecommendListener != null) {
                switchRecommendListener.onSwitchRecommend(2);
            }
        });
        newTop3Adapter.setOnItemClickListener(index -> {
            Bundle bundle = new Bundle();
            // The index is within newTop3List, which holds ranking positions 0 to 2;
            // newTop5Adapter indexes likewise map to positions 3 to 7 of the same ranking.
            bundle.putString("gameId", newTop3List.get(index).getId());
            myStartActivity(GameDetailsActivity.class, bundle);
        });
        newTop5Adapter.setOnItemClickListener(index -> {
            Bundle bundle = new Bundle();
            bundle.putString("gameId", newTop5List.get(index).getId());
            myStartActivity(GameDetailsActivity.class, bundle);
        });
        //满减点击监听
        reductionAdapter.setOnItemClickListener(index -> {
            Bundle bundle = new Bundle();
            bundle.putString("gameId", reductionList.get(index).getAppid());
            myStartActivity(GameDetailsActivity.class, bundle);
        });
        //满减更多点击监听
        llReductionMore.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("sort", "hot");
            // Passes the same "hot" sort as the ad image but opens the reduction region instead of
            // the category list.
            myStartActivity(ReductionRegionActivity.class, bundle);
        });
        //标签点击监听
        tagListAdapter.setOnItemChildClickListener((view, index) -> {
            //标签列表
            Bundle bundle = new Bundle();
            bundle.putString("sort", "hot");
            // This adapter reports through a child-click listener, unlike the others; the tag id
            // at the index goes with sort "hot".
            bundle.putString("tag", tagList.get(index).getId());
            myStartActivity(GameCategoryActivity.class, bundle);
        });
        //所有标签点击监听
        tagsAllAdapter.setOnItemClickListener(index -> {
            //底部分类标签
            if (switchBottomCateListener != null) {
                switchBottomCateListener.onSwitchBottomCategory("hot", tagsAllList.get(index).getId());
            }
        });

    }

    @Override
    protected void startFunction() {
    }

    @Override
    public void switchTopStyle() {
        // GameFragmentMain selects this page before the pager has created it; the header is
        // there only once the view is.
        if (switchTopStyleListener != null && headView != null) {
            // The header counts as scrolled away once its top passes 5 pixels beyond the status
            // bar height. Example: with a 24 pixel status bar the threshold is -29, so a top of
            // -30 selects style 2 and a top of -20 selects style 0.
            float statusBarHeight = getResources().getDimension(R.dimen.status_bar_height);
            if (headView.getTop() < -5f - statusBarHeight) {
                // First argument 2 once scrolled past the threshold, 0 otherwise; the second
                // argument is always 1 from this page.
                switchTopStyleListener.onSwitchTopStyle(2, 1);
            } else {
                switchTopStyleListener.onSwitchTopStyle(0, 1);
            }
        }
    }

    @Override
    public void setSwitchTopStyleListener(OnSwitchTopStyleListener switchTopStyleListener) {
        this.switchTopStyleListener = switchTopStyleListener;
    }

    public void setSwitchRecommendListener(OnSwitchRecommendListener switchRecommendListener) {
        this.switchRecommendListener = switchRecommendListener;
    }

    public void setSwitchBottomCategoryListener(OnSwitchBottomCateListener switchBottomCateListener) {
        this.switchBottomCateListener = switchBottomCateListener;
    }

    /**
     * Called by the pull-to-refresh gesture and once from initData; getData ends the refresh
     * indicator when the reply or error arrives.
     */
    @Override
    public void onRefresh() {
        //请求数据
        getData();
    }

    @Override
    public void onLoadMore() {
        // There is no paging: a load-more request ends at once and marks the list as complete, so
        // everything on this page comes from the single index call.
        rvContent.loadMoreComplete();
        rvContent.setNoMore(true);
    }

    private void showNoticeDia() {
        // Requires data to hold an index notice whose content is passed straight to the dialog.
        HomeNoticeDialog noticeDialog = new HomeNoticeDialog(getContext(), data.getIndex_notice().getContent());
        noticeDialog.setOnDismissListener(dialog -> {
            // The notice id is stored only on dismissal, and setData shows a notice only when its
            // id is greater. Example: stored 5 and server 6 shows the notice; after dismissal 6 is
            // stored, so the next one shows only at 7 or higher. The id must parse as an integer.
            SharedPreferencesUtil.setParam("homeNoticeID", Integer.parseInt(data.getIndex_notice().getId()));
        });
        noticeDialog.show();
    }

    private void showCouponDia() {
        // Keeps at most one coupon popup: an older one is dismissed and dropped before a new one
        // is built.
        if (couponDialog != null) {
            couponDialog.dismiss();
            couponDialog = null;
        }
        // Coupon type and norm id must both parse as integers, or NumberFormatException is thrown
        // before any popup appears.
        couponDialog = new CouponPopupDialog(getContext(), Integer.parseInt(data.getCoupon_type()),
                Integer.parseInt(data.getCoupon_normid()), new CouponPopupDialog.OnClickListener() {
            @Override
            public void onReceiveClickListener() {
                // A logged-out user is sent to login while the popup stays open.
                if (!MApplication.getInstance().getUserIsLogin()) {
                    Intent intent = new Intent(GameFragmentRecommend.this.getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    //领取
                    if (data.getCoupon_type().equals("1")) {
                        couponDialog.dismiss();
                        couponDialog = null;
                        //任务列表
                        Bundle bundle = new Bundle();
                        bundle.putString("taskType", "1");
                        myStartActivity(TaskListActivity.class, bundle);
                    } else if (data.getCoupon_type().equals("4") || data.getCoupon_type().equals("5")) {
                        // For types "4" and "5" the claim goes to the server and the popup stays
                        // open until the reply, which closes it on success; other types do nothing
                        // here.
                        getCouponNorm(data.getCoupon_normid());
                    }
                }
            }

            @Override
            public void onCloseClickListener() {
                couponDialog.dismiss();
                couponDialog = null;
            }
        });
        couponDialog.show();
    }

    private void getCouponNorm(String couponId) {
        Map<String, String> params = new HashMap<>();
        // The norm id is the only parameter sent.
        params.put("normid", couponId);
        HttpUtils.getInstance().post(params, "Coupon/getCouponNorm", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("出错啦，请稍候重试");
            }

            @Override
            public void onResponse(BaseBean response) {
                if (response != null) {
                    // Any code other than 200 leaves the dialog open and shows the server message.
                    // The dialog may have been closed while the claim was on its way.
                    if (response.getCode() == 200) {
                        if (couponDialog != null) {
                            couponDialog.dismiss();
                            couponDialog = null;
                        }
                        ToastMessage("领取成功");
                        // After a successful claim the popup is gone and the user is taken to the
                        // coupon log.
                        myStartActivity(CouponLogActivity.class);
                    } else {
                        ToastMessage(response.getMessage());
                    }
                } else {
                    // A null reply is treated as a failed claim; the popup stays open.
                    ToastMessage("打开红包领取失败，请稍后重试");
                }
            }
        });
    }

    private void setData(GameFragmentDataBean bean) {
        // Replaced before any section is rebuilt, since the click handlers and both dialogs read
        // this field rather than the argument.
        data = bean;

        //轮播
        List<GameFragmentBannerBean> bannerData = new ArrayList<>();
        for (GameFragmentADBean adBean :
                data.getAd_list()) {
            // Only appid and icon are copied for each ad, in ad_list order, which the banner click
            // handler relies on when indexing ad_list by position.
            bannerData.add(new GameFragmentBannerBean(adBean.getAppid(), adBean.getIcon()));
        }
        bannerTop.setBannerData(bannerData);
        bannerTop.loadImage((banner, model, view, position) -> {
            GameFragmentBannerBean bannerBean = (GameFragmentBannerBean) model;
            GlideImageLoadUtils.showImageViewToRoundedRectangle(getActivity(), 0, bannerBean.getIcon(), (ImageView) view, 10);
        });

        //分区列表
        cateList.clear();
        // Each section's list is cleared and refilled in place, keeping the same list objects
        // handed to the adapters in initUI, and the adapter is then notified.
        cateList.addAll(data.getCategory_list());
        // The span count equals the number of categories, so all of them share one row; with 5
        // categories there are 5 columns. At least one category is needed, since GridLayoutManager
        // rejects a span count below 1.
        rvCategory.setLayoutManager(new GridLayoutManager(getContext(), cateList.size()));
        cateAdapter.notifyDataSetChanged();

        //滚动公告
        rebateList.clear();
        // With no rebate entries the marquee is hidden and its adapter is not given the emptied
        // list.
        if (data.getRebate_list().size() > 0) {
            rebateList.addAll(bean.getRebate_list());
            rebateAdapter.setData(rebateList);
            mvRebate.setVisibility(View.VISIBLE);
        } else {
            mvRebate.setVisibility(View.GONE);
        }
        //本周热门
        popularList.clear();
        popularList.addAll(data.getAd_hot_list());
        popularAdapter.notifyDataSetChanged();
        //新游首发
        publishList.clear();
        publishList.addAll(data.getApp_new_list());
        publishAdapter.notifyDataSetChanged();
        //首发精品
        GlideImageLoadUtils.showImageViewToRoundedRectangle(getContext(), 0, data.getApp_hot().getImg().getIcon(), imgNewAD, 5);
        //热门榜单
        newTop3List.clear();
        newTop5List.clear();
        // The subList bounds need at least eight ranked entries: positions 0 to 2 go to the
        // top-three list and 3 to 7 to the five-column row, and fewer than eight throws
        // IndexOutOfBoundsException.
        newTop3List.addAll(data.getApp_hot().getList().subList(0, 3));
        newTop5List.addAll(data.getApp_hot().getList().subList(3, 8));
        newTop3Adapter.notifyDataSetChanged();
        newTop5Adapter.notifyDataSetChanged();
        //满减游戏
        reductionList.clear();
        reductionList.addAll(data.getAd_coupon_list());
        // The reduction section needs at least four entries; with 3 it is hidden and its adapter
        // is not notified.
        if (reductionList.size() >= 4) {
            llReduction.setVisibility(View.VISIBLE);
            reductionAdapter.notifyDataSetChanged();
        } else {
            llReduction.setVisibility(View.GONE);
        }
        //标签
        tagList.clear();
        for (GameFragmentTagListBean item : data.getApp_tag_list()) {
            // autoGroup is called on each tag row before it joins the list the adapter shows.
            item.autoGroup();
            tagList.add(item);
        }
        tagListAdapter.notifyDataSetChanged();
        //更多标签
        tagsAllList.clear();
        tagsAllList.addAll(data.getTag_list());
        tagsAllAdapter.notifyDataSetChanged();

        //顶部悬浮领取窗
        rlTip.setVisibility(couponClose ? View.GONE : View.VISIBLE);
        // Visibility comes first from couponClose; then type "0" and any type other than "1" or
        // "2" force the tip hidden, while "1" and "2" only pick the image and keep what
        // couponClose gave.
        if (data.getCoupon_type().equals("0")) {
            rlTip.setVisibility(View.GONE);
        } else if (data.getCoupon_type().equals("1")) {
            imgTip.setImageResource(R.mipmap.icon_main_tip_first);
        } else if (data.getCoupon_type().equals("2")) {
            imgTip.setImageResource(R.mipmap.icon_main_tip_draw);
        } else {
            rlTip.setVisibility(View.GONE);
        }

        //优惠券弹窗
        if (data.getCoupon_type().equals("1") || data.getCoupon_type().equals("4") || data.getCoupon_type().equals("5")) {
            //当日没显示过
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // The date is saved under a key per coupon type, such as couponDialogDate1, before the
            // popup shows, so each type pops up at most once per calendar day even though setData
            // runs twice at start; a different type on the same day has its own key and can still
            // pop up.
            String today = sdf.format(new Date());
            String shownDate = (String) SharedPreferencesUtil.getParam("couponDialogDate" + data.getCoupon_type(), "");
            if (!shownDate.equals(today)) {
                SharedPreferencesUtil.setParam("couponDialogDate" + data.getCoupon_type(), today);
                showCouponDia();
            }
        } else {
            // For every other type any popup still open from an earlier pass is closed, so a stale
            // offer does not stay on screen.
            if (couponDialog != null) {
                couponDialog.dismiss();
                couponDialog = null;
            }
        }
        //公告弹窗
        int lastNoticeId = (int) SharedPreferencesUtil.getParam("homeNoticeID", 0);
        // noticeShown stops the second setData pass from opening the notice again before the first
        // one is dismissed and its id stored.
        if (!noticeShown && Integer.parseInt(data.getIndex_notice().getId()) > lastNoticeId) {
            noticeShown = true;
            showNoticeDia();
        }
    }

    private void getData() {
        // No parameters are sent; the whole page comes from this one reply.
        HttpUtils.getInstance().post(null, "Game/getIndex200924", new AllCallback<GameFragmentBean>(GameFragmentBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                // Both indicators are ended on either outcome so the pull-to-refresh header does
                // not keep spinning.
                rvContent.loadMoreComplete();
                rvContent.refreshComplete();
                ToastMessage("出错啦，请稍候重试");
            }

            @Override
            public void onResponse(GameFragmentBean response) {
                rvContent.loadMoreComplete();
                rvContent.refreshComplete();
                // The reply's data bean is handed straight to setData, which rebuilds every
                // section from it.
                setData(response.getData());
            }
        });
    }

}
