// Stand-in for the old dkplayer package names (com.dueeeke.*), which no registry serves: a thin subclass handing on to the served dkplayer 3.3.7 (xyz.doikki.*).
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * The served VideoView under its old name. The type parameter only lets callers write
 * {@code new VideoView<>(context)}; the player is the library's.
 */
public class VideoView<P extends AbstractPlayer> extends xyz.doikki.videoplayer.player.VideoView {

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
