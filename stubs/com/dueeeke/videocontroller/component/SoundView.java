// Stand-in for the app's SoundView control component (com.dueeeke.videocontroller.component), which no registry serves: written from its callers.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ixvozo.aiwanzhu.box.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * A mute toggle drawn over the video's bottom-right corner. Its ImageView has the id
 * R.id.iv_sound (callers reset its icon to R.mipmap.icon_video_sound_off when they mute a new
 * playback); a tap flips the player's mute state and the icon. Shown while a video is loaded,
 * hidden when idle, finished or failed.
 */
public class SoundView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;
    private final ImageView mSoundIcon;

    public SoundView(@NonNull Context context) {
        this(context, null);
    }

    public SoundView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoundView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (32 * density + 0.5f);
        int margin = (int) (10 * density + 0.5f);
        mSoundIcon = new ImageView(context);
        mSoundIcon.setId(R.id.iv_sound);
        mSoundIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LayoutParams lp = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
        lp.setMargins(margin, margin, margin, margin);
        addView(mSoundIcon, lp);
        showMute(true);
        mSoundIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper == null) return;
                boolean mute = !mControlWrapper.isMute();
                mControlWrapper.setMute(mute);
                showMute(mute);
            }
        });
    }

    /** Sets the icon for muted (the app's sound-off image) or for sound on. */
    public void showMute(boolean mute) {
        if (mute) {
            mSoundIcon.setImageResource(R.mipmap.icon_video_sound_off);
        } else {
            int on = getResources().getIdentifier("icon_video_sound_on", "mipmap",
                    getContext().getPackageName());
            mSoundIcon.setImageResource(on != 0 ? on : android.R.drawable.ic_lock_silent_mode_off);
        }
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Stays on screen whether or not the other controls are shown.
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PLAYBACK_COMPLETED:
            case VideoView.STATE_START_ABORT:
                setVisibility(GONE);
                break;
            default:
                setVisibility(VISIBLE);
                if (mControlWrapper != null) showMute(mControlWrapper.isMute());
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        if (isLocked) setVisibility(GONE);
    }
}
