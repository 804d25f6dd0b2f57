/*
 * Shows the discount tab of the game section: a header with a banner, a horizontal strip of coupon
 * games and a paged carousel of popular games in groups of three, placed above a vertical list of
 * discounted games. setContentView inflates the header and sizes the banner, and initUI attaches
 * adapters to lists the fragment keeps. getDiscountListData posts to Game/getZkGameIndex, and a
 * 200 response goes to setData, which refills those lists in place and notifies the adapters.
 * Scrolling tells an optional listener whether the header has moved above the status bar, and a
 * tap in any section opens GameDetailsActivity with the game id.
 */
package com.ixvozo.aiwanzhu.box.views.tabbar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.stx.xhb.androidx.XBanner;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.game.GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentADBean;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentBannerBean;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentDiscountBean;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentDiscountDataBean;
import com.ixvozo.aiwanzhu.box.bean.GameInfoSimpleBean;
import com.ixvozo.aiwanzhu.box.common.adapter.GameDiscountAdapter;
import com.ixvozo.aiwanzhu.box.common.adapter.GameSectionLinearAdapter;
import com.ixvozo.aiwanzhu.box.common.adapter.GameSimpleAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseFragment;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.utils.GlideImageLoadUtils;
import com.ixvozo.aiwanzhu.box.common.utils.ToolsUtil;
import com.ixvozo.aiwanzhu.box.views.common.MDottedIndicator;
import com.ixvozo.aiwanzhu.box.views.common.MLineIndicator;
import com.ixvozo.aiwanzhu.box.views.common.MRecyclerView;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class GameFragmentDiscount extends BaseFragment implements IGameFragment {

    @BindView(R.id.mrv_discount)
    MXRecyclerView rvList;

    private XBanner bannerTop;
    private LinearLayout llQuality;
    private RecyclerView rvQuality;
    private MLineIndicator mliQuality;
    private MRecyclerView rvWeekPopular;
    private MDottedIndicator llWeekPopularIndicators;

    private GameDiscountAdapter adapter;
    private GameSimpleAdapter qualityAdapter;
    private GameSectionLinearAdapter weekPopularAdapter;

    /**
     * Inflated without a parent in setContentView and attached to rvList in initUI, so it scrolls
     * away with the list; its top offset drives switchTopStyle.
     */
    private View headView;

    /**
     * Null until the first successful response reaches setData; the banner click handler reads
     * ad_list from it by the same index that was used to build the banners.
     */
    private GameFragmentDiscountDataBean data;
    /**
     * These lists go to their adapters once in initUI, and setData clears and refills them rather
     * than replacing them, so each adapter keeps seeing the same instance.
     */
    private List<GameInfoSimpleBean> qualityList = new ArrayList<>();
    private List<List<CollectionInfoBean>> weekPopularGroup = new ArrayList<>();
    private List<CollectionInfoBean> list = new ArrayList<>();

    private OnSwitchTopStyleListener switchTopStyleListener;

    @Override
    protected void setContentView() {
        setContentView(R.layout.frag_tabbar_game_discount);

        headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_header_game_discount, null);

        bannerTop = headView.findViewById(R.id.banner_discount);
        int[] screenDisplay = ToolsUtil.getScreenDisplay(getContext());
        // This cast holds only while the banner's parent in the header layout is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerTop.getLayoutParams();
        // The screen width less 20dp is scaled by 565/1020, then 15dp is added; for example, a
        // 1080px screen where 20dp is 60px gives (1080 - 60) * 565 / 1020 + 45 = 610px, and
        // multiplying before dividing keeps the integer result close.
        layoutParams.height = ((screenDisplay[0] - ToolsUtil.dip2px(getContext(), 20)) * 565 / 1020) + ToolsUtil.dip2px(getContext(), 15);
        bannerTop.setLayoutParams(layoutParams);

        llQuality = headView.findViewById(R.id.ll_quality);
        rvQuality = headView.findViewById(R.id.rv_quality);
        mliQuality = headView.findViewById(R.id.mli_quality);

        rvWeekPopular = headView.findViewById(R.id.rv_week_popular);
        llWeekPopularIndicators = headView.findViewById(R.id.ll_week_popular_indicators);
    }

    @Override
    protected void initUI() {
        // Uses the header views found in setContentView, so this has to run after it.
        qualityAdapter = new GameSimpleAdapter(getContext(), R.layout.item_game_simple, qualityList);
        rvQuality.setAdapter(qualityAdapter);
        rvQuality.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        qualityAdapter.initSpace(rvQuality);
        mliQuality.bindRecyclerView(rvQuality);

        weekPopularAdapter = new GameSectionLinearAdapter(getContext(), R.layout.item_game_section_linear, weekPopularGroup);
        rvWeekPopular.setAdapter(weekPopularAdapter);
        rvWeekPopular.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Nested scrolling is off, so this horizontal carousel inside the outer list's header does
        // not take part in the outer list's nested scrolling.
        rvWeekPopular.setNestedScrollingEnabled(false);
        rvWeekPopular.addSnapHelper();

        adapter = new GameDiscountAdapter(getContext(), R.layout.item_game_discount, list);
        rvList.addHeaderView(headView);
        rvList.setAdapter(adapter);
        // The outer list neither loads more pages nor refreshes on pull, so content changes only
        // through getDiscountListData.
        rvList.setLoadingMoreEnabled(false);
        rvList.setPullRefreshEnabled(false);
    }

    @Override
    protected void initData() {
        getDiscountListData();
    }

    @Override
    protected void initEvent() {
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll delta, so the top bar style follows the header's position
                // as it moves.
                switchTopStyle();
            }
        });

        bannerTop.setOnItemClickListener((banner, model, view, i) -> {
            // i is the banner page, which lines up with ad_list because setData builds the banners
            // from it in order; an empty appid shows a toast instead of opening details.
            if (TextUtils.isEmpty(data.getAd_list().get(i).getAppid())) {
                ToastMessage("暂时没有游戏详情哟");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("gameId", data.getAd_list().get(i).getAppid());
            myStartActivity(GameDetailsActivity.class, bundle);
        });
        qualityAdapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            bundle.putString("gameId", qualityList.get(position).getAppid());
            myStartActivity(GameDetailsActivity.class, bundle);
        });
        adapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            // Discount items pass getId as the game id, while banner and quality items pass
            // getAppid.
            bundle.putString("gameId", list.get(position).getId());
            myStartActivity(GameDetailsActivity.class, bundle);
        });
    }

    @Override
    protected void startFunction() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Along with initData, this fetches again on every resume, so the page shows the latest
        // server data each time it returns.
        getDiscountListData();
    }

    @Override
    public void switchTopStyle() {
        // Gives style 2 once the header's top is more than 5px plus the status bar height above
        // the list's top, and style 0 otherwise, with 1 as the second argument in both cases; for
        // a 72px status bar, a top of -80 gives 2 and -70 gives 0.
        if (switchTopStyleListener != null) {
            float height = getResources().getDimension( R.dimen.status_bar_height);
            if (headView.getTop() < -5f - height) {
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

    /**
     * Runs on each successful response and rebuilds the banner data and all three lists.
     */
    private void setData(GameFragmentDiscountDataBean data) {
        this.data = data;

        // Banner models carry only appid and icon; the click handler still reads the id back from
        // data.
        List<GameFragmentBannerBean> banners = new ArrayList<>();
        for (GameFragmentADBean adBean : this.data.getAd_list()) {
            banners.add(new GameFragmentBannerBean(adBean.getAppid(), adBean.getIcon()));
        }
        bannerTop.setBannerData(banners);
        // Each banner page loads its icon URL into the page's ImageView through
        // GlideImageLoadUtils as a rounded rectangle.
        bannerTop.loadImage((banner, model, view, i) -> {
            GameFragmentBannerBean bannerBean = (GameFragmentBannerBean) model;
            GlideImageLoadUtils.showImageViewToRoundedRectangle(getActivity(),0,
                    bannerBean.getIcon(),((ImageView)view),10);
        });

        qualityList.clear();
        qualityList.addAll(this.data.getAd_coupon_list());

        // The quality section needs at least four games; with three, for example, it is hidden and
        // its adapter is not notified even though its list was refilled.
        if (qualityList.size() >= 4) {
            llQuality.setVisibility(View.VISIBLE);
            qualityAdapter.notifyDataSetChanged();
        } else {
            llQuality.setVisibility(View.GONE);
        }

        weekPopularGroup.clear();
        // pad the hot list with nulls so it splits evenly into groups of three
        if (this.data.getAd_hot_list().size() % 3 == 1) {
            // The padding nulls go into the response's own hot list, so the section adapter has to
            // accept null entries.
            this.data.getAd_hot_list().add(null);
            this.data.getAd_hot_list().add(null);
        } else if (this.data.getAd_hot_list().size() % 3 == 2) {
            this.data.getAd_hot_list().add(null);
        }
        // After padding, the size is a multiple of three, so count + 2 stays in range; for
        // example, 7 hot games become 9 entries grouped as [1-3], [4-6] and [7, null, null].
        int count = 0;
        while (count < this.data.getAd_hot_list().size()) {
            List<CollectionInfoBean> beans = new ArrayList<>();
            beans.add(this.data.getAd_hot_list().get(count));
            beans.add(this.data.getAd_hot_list().get(count + 1));
            beans.add(this.data.getAd_hot_list().get(count + 2));
            count += 3;
            weekPopularGroup.add(beans);
        }
        // One dot per group, so one dot per carousel page.
        llWeekPopularIndicators.bindRecyclerView(rvWeekPopular, weekPopularGroup.size());
        weekPopularAdapter.notifyDataSetChanged();

        list.clear();
        list.addAll(this.data.getGame_zk_list());
        adapter.notifyDataSetChanged();
    }

    private void getDiscountListData() {
        HashMap<String, String> params = new HashMap<>();
        // Posts with no parameters; only code 200 with data updates the page, any other code shows
        // the server message as a toast, and a null response or a network error leaves the page as
        // it was.
        HttpUtils.getInstance().post(params, "Game/getZkGameIndex", new AllCallback<GameFragmentDiscountBean>(GameFragmentDiscountBean.class) {
            @Override
            public void onResponse(GameFragmentDiscountBean response) {
                if (response != null) {
                    if (response.getCode() == 200 && response.getData() != null) {
                        setData(response.getData());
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
