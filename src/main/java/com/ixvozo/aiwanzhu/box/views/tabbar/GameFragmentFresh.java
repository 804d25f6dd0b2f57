/*
 * Shows the new-games tab: a banner header above a list of game cards, each with a video that
 * plays muted. initUI creates one VideoView and its controller, and these move between cards:
 * startPlay attaches the player to a card, releaseVideoView stops it, and currPos holds the list
 * position that owns it, with -1 meaning none. getFreshData posts to Game/getNewGame at init and
 * on each resume, and setData refills the list and then schedules autoPlayVideo, which also runs
 * whenever scrolling stops. onPause releases the player, and scrolling tells an optional listener
 * where the header is.
 */
package com.ixvozo.aiwanzhu.box.views.tabbar;

import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.SoundView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;
import com.stx.xhb.androidx.XBanner;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.game.GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentBannerBean;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentFreshBean;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentFreshDataBean;
import com.ixvozo.aiwanzhu.box.common.adapter.GameFreshListAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseFragment;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.utils.GlideImageLoadUtils;
import com.ixvozo.aiwanzhu.box.common.utils.ToolsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class GameFragmentFresh extends BaseFragment implements IGameFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private XBanner bannerTop;

    private View headView;
    private LinearLayoutManager layoutManager;
    private GameFreshListAdapter adapter;

    private GameFragmentFreshDataBean data;
    private List<CollectionInfoBean> list = new ArrayList<>();

    /**
     * A single player is shared by all cards and is moved into whichever card plays.
     */
    private VideoView videoView;
    private StandardVideoController controller;
    private ErrorView errorView;
    private CompleteView completeView;
    private TitleView titleView;
    private SoundView soundView;

    /**
     * List position of the card that holds videoView, or -1 for none; startPlay, releaseVideoView
     * and the idle-state listener keep it current.
     */
    private int currPos = -1;
    /**
     * The lowest window y, in px taken from game_video_height, that a card's top must reach before
     * it may auto-play, so cards under the top bar do not start.
     */
    private int topHeight = 0;
    private OnSwitchTopStyleListener switchTopStyleListener;

    @Override
    protected void setContentView() {
        setContentView(R.layout.frag_tabbar_game_fresh);

        headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_header_game_fresh, null);

        bannerTop = headView.findViewById(R.id.banner_fresh);
        int[] screenDisplay = ToolsUtil.getScreenDisplay(getContext());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerTop.getLayoutParams();
        // The banner height is the screen width less 60dp plus 15dp; for example, 1080px at
        // density 3 gives 1080 - 180 + 45 = 945px.
        layoutParams.height = screenDisplay[0] - ToolsUtil.dip2px(getContext(), 60) + ToolsUtil.dip2px(getContext(), 15);
        bannerTop.setLayoutParams(layoutParams);
    }

    @Override
    protected void initUI() {
        topHeight = (int) getResources().getDimension(R.dimen.game_video_height);
        videoView = new VideoView<>(getContext());
        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // 监听VideoView播放状态
                if (playState == VideoView.STATE_PREPARING) { // preparing
                    // Every playback starts muted and the sound icon is set to match, so the icon
                    // and the mute state agree even if an earlier video was unmuted.
                    videoView.setMute(true);
                    ImageView iv = soundView.findViewById(R.id.iv_sound);
                    iv.setImageResource(R.mipmap.icon_video_sound_off);
                } else if (playState == VideoView.STATE_IDLE) { // idle
                    // Back in idle, the player leaves its card and currPos is cleared, so the same
                    // card can start again later.
                    ToolsUtil.removeViewFromParent(videoView);
                    currPos = -1;
                }
            }
        });
        errorView = new ErrorView(getContext());
        completeView = new CompleteView(getContext());
        titleView = new TitleView(getContext());
        soundView = new SoundView(getContext());

        controller = new StandardVideoController(getContext());
        // Error, complete, title, sound, control and gesture components stay on this one
        // controller, while the cover is added for each card in startPlay.
        controller.addControlComponent(errorView);
        controller.addControlComponent(completeView);
        controller.addControlComponent(titleView);
        controller.addControlComponent(soundView);
        controller.addControlComponent(new VodControlView(getContext()));
        controller.addControlComponent(new GestureView(getContext()));
        controller.setEnableOrientation(false);

        videoView.setVideoController(controller);
        videoView.setMute(true);

        layoutManager = new LinearLayoutManager(getContext());
        adapter = new GameFreshListAdapter(getContext(), R.layout.item_game_fresh, list);
        // The header belongs to the adapter here, and autoPlayVideo checks for it through
        // hasHead().
        adapter.addHeaderView(headView);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        getFreshData();
    }

    @Override
    protected void initEvent() {
        bannerTop.setOnItemClickListener((banner, model, view, i) -> {
            // i matches the order of new_head because setData builds the banners from it; an empty
            // id does nothing.
            if (TextUtils.isEmpty(data.getNew_head().get(i).getId())) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("gameId", data.getNew_head().get(i).getId());
            myStartActivity(GameDetailsActivity.class, bundle);
        });
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                switchTopStyle();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 如果滑动停止后
                    // The auto-play check runs only when scrolling settles, not on every scroll
                    // delta.
                    autoPlayVideo(rvList);
                }
            }
        });
        adapter.setOnItemChildClickListener((view, position) -> {
            // ll_app opens the game's details, and cv_video starts this card's video at once,
            // replacing any video already playing.
            if (view.getId() == R.id.ll_app) {
                Bundle bundle = new Bundle();
                bundle.putString("gameId", list.get(position).getId());
                myStartActivity(GameDetailsActivity.class, bundle);
            } else if (view.getId() == R.id.cv_video) {
                CardView cardView = (CardView) view;
                // This card's dvp_video becomes the controller's cover for the playback.
                PrepareView prepareView = cardView.findViewById(R.id.dvp_video);
                startPlay(cardView,prepareView,position);
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the fragment stops playback and restores portrait; onResume then fetches again
        // and setData schedules a new auto-play.
        releaseVideoView();
    }

    @Override
    public void onResume() {
        super.onResume();
        getFreshData();
    }

    @Override
    public void switchTopStyle() {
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

    private void autoPlayVideo(RecyclerView view) {
        // Nothing plays while the fragment is hidden or when there is no list.
        if (view == null || isHidden()) {
            return;
        }
        //当前可见的item
        int visibleItemCount = view.getChildCount();
        //开始播放的位置
        int firstPosition = adapter.hasHead() ? 1 : 0;
        // i counts attached child views, not adapter positions; the first child is skipped when
        // the adapter has a header, and only children tagged with a VideoHolder are checked.
        for (int i = firstPosition; i < visibleItemCount; i++) {
            View cardView = view.getChildAt(i);
            if (cardView != null && cardView.getTag() != null) {
                GameFreshListAdapter.VideoHolder holder = (GameFreshListAdapter.VideoHolder) cardView.getTag();
                Rect visibleRect = new Rect();
                CardView cv = holder.itemView.findViewById(R.id.cv_video);
                cv.getLocalVisibleRect(visibleRect);
                int height = cv.getHeight();
                // getLocalVisibleRect可以返回当前视图在屏幕中可见的区域，left, top, right 以及 bottom
                int[] location = new int[2];
                cv.getLocationInWindow(location);

                // A card qualifies when its visible rect covers its full height and its top sits
                // at or below topHeight in the window; with topHeight at 200px, a fully shown card
                // at y=150 is skipped. The first card that qualifies plays and the loop ends.
                if (visibleRect.top == 0 && visibleRect.bottom == height && location[1] >= topHeight) {
                    PrepareView prepareView = cv.findViewById(R.id.dvp_video);
                    // holder.mPosition is passed rather than i because startPlay indexes the data
                    // list with it.
                    startPlay(cv,prepareView,holder.mPosition);
                    break;
                }
            }
        }
    }
    /**
     * position has to be a valid index into list, because the bean is read before any check.
     */
    protected void startPlay(CardView cardView, PrepareView prepareView, int position) {
            CollectionInfoBean bean = list.get(position);
            //如果页面已经在播放了，就不再次播放
            if (currPos == position || isHidden()) {
               return;
            }
            if (currPos != -1) {//如果不为默认值，说明之前有播放视频，需要释放之前的视频
                releaseVideoView();
            }
            videoView.setUrl(bean.getShow_url()); // 设置视频地址
            titleView.setTitle(bean.getName()); // 设置视频标题
            controller.addControlComponent(prepareView, true); // 添加封面
            // A view can have only one parent, so the player is removed from its old card first;
            // index 0 draws it beneath the card's other children.
            ToolsUtil.removeViewFromParent(videoView);
            cardView.addView(videoView, 0);
            videoView.start(); //开始播放，不调用则不自动播放
            currPos = position;
    }

    /**
     * Releases playback, leaves full screen, forces the activity back to portrait and clears
     * currPos; it calls getActivity() directly, so it has to run while the fragment is attached.
     */
    private void releaseVideoView() {
        if (videoView != null) {
            videoView.release();
            if (videoView.isFullScreen()) {
                videoView.stopFullScreen();
            }
            if (getActivity().getRequestedOrientation() !=
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            currPos = -1;
        }
    }
    
    /**
     * On each successful response, the banner and the card list are replaced in place.
     */
    private void setData(GameFragmentFreshDataBean data) {
        this.data = data;

        List<GameFragmentBannerBean> beans = new ArrayList<>();
        for (CollectionInfoBean adBean : this.data.getNew_head()) {
            beans.add(new GameFragmentBannerBean(adBean.getId(), adBean.getAdimg_url()));
        }
        bannerTop.setBannerData(beans);
        bannerTop.loadImage((banner, model, view, i) -> {
            GameFragmentBannerBean bannerBean = (GameFragmentBannerBean) model;
            GlideImageLoadUtils.showImageViewToRoundedRectangle(getActivity(),0,
                    bannerBean.getIcon(),((ImageView)view),10);
        });

        this.list.clear();
        this.list.addAll(this.data.getNew_list());
        adapter.notifyDataSetChanged();

        // The 500ms delay lets the new items lay out before autoPlayVideo measures their visible
        // areas.
        rvList.postDelayed(() -> autoPlayVideo(rvList), 500);
    }

    private void getFreshData() {
        HashMap<String, String> params = new HashMap<>();
        // Posts with no parameters; only code 200 with data updates the page, another code shows
        // the server message as a toast, and a null response or network error changes nothing.
        HttpUtils.getInstance().post(params, "Game/getNewGame", new AllCallback<GameFragmentFreshBean>(GameFragmentFreshBean.class) {
            @Override
            public void onResponse(GameFragmentFreshBean response) {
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
