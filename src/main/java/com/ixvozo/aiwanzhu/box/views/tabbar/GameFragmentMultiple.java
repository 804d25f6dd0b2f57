/*
 * Shows one suggestion template as a vertical list: a logo row, an optional tip text row, then the
 * rows returned by the server for templateID, with video rows playing inline. A single VideoView
 * and controller are created once and moved into whichever video card should play; currPos holds
 * the playing row, -1 when none, and is reset by release, by the player going idle and by detach.
 * Playing starts on tap, after scrolling stops, and shortly after new data is shown. While the
 * list scrolls it reports a top-bar style to the listener set by the host.
 */
package com.ixvozo.aiwanzhu.box.views.tabbar;

import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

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
import com.google.gson.Gson;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.TabGameMultipleBean;
import com.ixvozo.aiwanzhu.box.bean.TabGameMultipleDataBean;
import com.ixvozo.aiwanzhu.box.bean.TabGameMultipleVideoBean;
import com.ixvozo.aiwanzhu.box.common.adapter.TabGameMultipleAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseFragment;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.utils.ToolsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 描述：游戏多游戏模板
 */
public class GameFragmentMultiple extends BaseFragment implements IGameFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Rows shown by the adapter; setData clears and refills it, so positions include the one or
     * two header rows.
     */
    private List<TabGameMultipleDataBean> list = new ArrayList<>();
    private OnSwitchTopStyleListener switchTopStyleListener;
    private LinearLayoutManager layoutManager;
    private TabGameMultipleAdapter adapter;
    private VideoView videoView;
    private StandardVideoController controller;
    private ErrorView errorView;
    private CompleteView completeView;
    private TitleView titleView;
    private SoundView soundView;
    /**
     * Height from game_video_height; autoPlayVideo only picks a card whose window y is at least
     * this far down.
     */
    private int topHeight = 0;
    /**
     * Adapter position of the row holding the VideoView, or -1; startPlay uses it to skip repeat
     * requests.
     */
    private int currPos = -1;
    private String templateID;
    private int templateLogo;
    private String templateTip;

    @Override
    protected void setContentView() {
        setContentView(R.layout.frag_tabbar_game_multiple);
    }

    @Override
    protected void initUI() {
        topHeight = (int) getResources().getDimension(R.dimen.game_video_height);

        videoView = new VideoView<>(getContext());
        // Each time preparation starts, the player is muted and the sound button icon is set to
        // off, so playback begins silent; when the player returns to idle it is detached from its
        // card and no row counts as playing.
        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoView的播放状态
                if (playState == VideoView.STATE_PREPARING) {
                    videoView.setMute(true);
                    ImageView imageView = soundView.findViewById(R.id.iv_sound);
                    imageView.setImageResource(R.mipmap.icon_video_sound_off);
                } else if (playState == VideoView.STATE_IDLE) {
                    ToolsUtil.removeViewFromParent(videoView);
                    currPos = -1;
                }
            }
        });

        errorView = new ErrorView(getContext());
        completeView = new CompleteView(getContext());
        titleView = new TitleView(getContext());
        soundView = new SoundView(getContext());

        // 把 StandardVideoController 加到 VideoView 中
        controller = new StandardVideoController(getContext());
        // soundView is kept in a field because the state listener later reaches into it for the
        // sound icon.
        controller.addControlComponent(errorView);
        controller.addControlComponent(completeView);
        controller.addControlComponent(titleView);
        controller.addControlComponent(soundView);
        controller.addControlComponent(new VodControlView(getContext())); // 点播控制条
        controller.addControlComponent(new GestureView(getContext())); // 滑动控制视图
        controller.setEnableOrientation(false);
        videoView.setVideoController(controller); // 设置控制器

        layoutManager = new LinearLayoutManager(getContext());
        adapter = new TabGameMultipleAdapter(getContext(), list);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // Requires arguments holding templateID, templateLogo and templateTip; templateID is the
        // key getData sends to the server.
        Bundle bundle = getArguments();
        templateID = bundle.getString("templateID");
        templateLogo = bundle.getInt("templateLogo");
        templateTip = bundle.getString("templateTip");

        getData();
    }

    @Override
    protected void initEvent() {
        // 监听视频视图的点击事件
        adapter.setVideoClickListener(pos -> startPlay(pos));

        // Scrolling recolours the top bar on every move and tries auto-play only when the list
        // comes to rest.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                switchTopStyle();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVideo(rvList);
                }
            }
        });

        rvList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // startPlay inserts the VideoView at index 0 of the card, so index 0 is checked; a
                // fullscreen player is left alone when its row scrolls off.
                if (view.getTag() instanceof TabGameMultipleAdapter.VideoViewHolder) {
                    CardView cvVideo = view.findViewById(R.id.cv_video);
                    View vv = cvVideo.getChildAt(0);
                    if (vv !=  null && vv == videoView && !videoView.isFullScreen()) {
                        // 视频项移出窗口时释放
                        releaseVideoView();
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseVideoView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is reloaded on every resume, which rebuilds the list and triggers auto-play again
        // through setData.
        getData();
    }

    @Override
    public void switchTopStyle() {
        if (switchTopStyleListener != null) {
            float statusBarHeight = getResources().getDimension(R.dimen.status_bar_height);
            int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
            // Past the first row the bar is fully yellow. On the first row, once its top has moved
            // above the status bar by more than 5 px, progress = scroll offset / (row height - tab
            // height), e.g. offset 100, height 400, tab 200 gives 0.5; before that the transparent
            // style is used.
            if (firstItemPosition > 0) {
                switchTopStyleListener.onSwitchTopStyle(2, 1);
            } else {
                View firstView = layoutManager.findViewByPosition(firstItemPosition);
                if (firstView != null && firstView.getTop() < -5 - statusBarHeight) {
                    float visibleHeight = rvList.computeVerticalScrollOffset();
                    float totalHeight = firstView.getHeight() - getResources().getDimension(R.dimen.game_tab_height);
                    switchTopStyleListener.onSwitchTopStyle(2, visibleHeight / totalHeight);
                } else {
                    switchTopStyleListener.onSwitchTopStyle(0, 1);
                }
            }
        }
    }

    @Override
    public void setSwitchTopStyleListener(OnSwitchTopStyleListener switchTopStyleListener) {
        this.switchTopStyleListener = switchTopStyleListener;
    }

    private void autoPlayVideo(RecyclerView view) {
        if (view == null) {
            return;
        }

        if (isHidden()) {
            return;
        }

        // Walks the attached rows top to bottom and plays the first video card that is fully
        // visible (local visible rect from 0 to its full height) and lies at or below topHeight in
        // the window, e.g. a 400 px card with rect 0-400 at y 500 plays when topHeight is 300.
        for (int i = 0, n = view.getChildCount(); i < n; i++) {
            View child = view.getChildAt(i);
            if (child == null) {
                continue;
            }

            if (child.getTag() == null) {
                continue;
            }

            RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder) child.getTag();
            if (!(vh instanceof TabGameMultipleAdapter.VideoViewHolder)) {
                continue;
            }

            Rect rect = new Rect();
            CardView cvVideo = vh.itemView.findViewById(R.id.cv_video);
            cvVideo.getLocalVisibleRect(rect);
            int videoHeight = cvVideo.getHeight();
            int[] location = new int[2];
            cvVideo.getLocationInWindow(location);
            if (rect.top == 0 && rect.bottom == videoHeight && location[1] >= topHeight) {
                startPlay(((TabGameMultipleAdapter.VideoViewHolder) vh).getPos());
                break;
            }
        }
    }

    protected void startPlay(int position) {
        // Tapping the row that is already playing therefore does not restart it.
        if (currPos == position || isHidden()) {
            return;
        }

        // 释放掉之前的视频
        if (currPos != -1) {
            releaseVideoView();
        }

        Gson gson = new Gson();
        // Row data is generic, so it is turned into JSON and back to read it as a
        // TabGameMultipleVideoBean.
        String json = gson.toJson(list.get(position).getData());
        TabGameMultipleVideoBean videoBean = gson.fromJson(json, TabGameMultipleVideoBean.class);

        videoView.setUrl(videoBean.getUrl());

        // The URL is already set when the row is not laid out; in that case nothing starts and
        // currPos is not set to this position.
        View itemView = layoutManager.findViewByPosition(position);
        if (itemView == null) {
            return;
        }

        TabGameMultipleAdapter.VideoViewHolder viewHolder = (TabGameMultipleAdapter.VideoViewHolder) itemView.getTag();
        CardView cvVideo = viewHolder.itemView.findViewById(R.id.cv_video);
        PrepareView prepareView = viewHolder.itemView.findViewById(R.id.dvp_video);

        // 把准备播放的封面页添加至控制器
        controller.addControlComponent(prepareView, true);
        // 把视频播放器添加到视频视图中
        ToolsUtil.removeViewFromParent(videoView);
        // The player is taken off any previous card first, because a view can have only one
        // parent; index 0 puts it beneath the card's other children such as the cover.
        cvVideo.addView(videoView, 0);
        // 开始播放
        videoView.start();

        // Recorded only after start, so the detach listener and later startPlay calls see this row
        // as playing.
        currPos = position;
    }

    private void releaseVideoView() {
        if (videoView != null) {
            videoView.release();
            if (videoView.isFullScreen()) {
                videoView.stopFullScreen();
            }

            // Release also exits fullscreen and forces portrait, so a released player does not
            // leave the activity in landscape.
            if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            currPos = -1;
        }
    }

    private void setData(List<TabGameMultipleDataBean> data) {
        list.clear();
        // 添加顶部图片
        String imageDataStr = "{\"type\":\"image\", \"data\":{\"url\":" + templateLogo + "}}";
        list.add(new Gson().fromJson(imageDataStr, TabGameMultipleDataBean.class));

        // 添加顶部文字
        if (!TextUtils.isEmpty(templateTip)) {
            String textDataStr = "{\"type\":\"text\", \"data\":" + new Gson().toJson(templateTip) + "}";
            list.add(new Gson().fromJson(textDataStr, TabGameMultipleDataBean.class));
        }

        if (data != null && data.size() > 0) {
            list.addAll(data);
        }

        adapter.notifyDataSetChanged();

        // 等待 rv 更新
        rvList.postDelayed(() -> autoPlayVideo(rvList), 500);
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("sugid", templateID);
        HttpUtils.getInstance().post(params, "Game/getSuggestGame", new AllCallback<TabGameMultipleBean>(TabGameMultipleBean.class) {
            @Override
            public void onResponse(TabGameMultipleBean response) {
                // A null response or any code other than 200 leaves the current list as it is;
                // request errors are ignored as well.
                if (response == null || response.getCode() != 200) {
                    return;
                }

                setData(response.getData());
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    @Override
    protected void startFunction() {

    }
}
