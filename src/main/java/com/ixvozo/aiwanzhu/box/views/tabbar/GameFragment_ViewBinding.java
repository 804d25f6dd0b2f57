package com.ixvozo.aiwanzhu.box.views.tabbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.GameTopView;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

/**
 * Binds fields only, with no click listeners, so unbind just nulls them.
 */
public class GameFragment_ViewBinding implements Unbinder {
    private GameFragment target;

    /**
     * Each id must be present in source with the matching type, or the lookup throws.
     */
    public GameFragment_ViewBinding(GameFragment target, View source) {
        this.target = target;

        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", MXRecyclerView.class);
        target.gvTop = Utils.findRequiredViewAsType(source, R.id.gv_top, "field 'gvTop'", GameTopView.class);
        target.rlTip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rlTip'", RelativeLayout.class);
        target.imgTip = Utils.findRequiredViewAsType(source, R.id.img_tip, "field 'imgTip'", ImageView.class);
        target.imgTipClose = Utils.findRequiredViewAsType(source, R.id.img_tip_close, "field 'imgTipClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        GameFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
        target.gvTop = null;
        target.rlTip = null;
        target.imgTip = null;
        target.imgTipClose = null;
    }
}
