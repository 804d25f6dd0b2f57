/*
 * Generated ButterKnife binding for GameFragmentRecommend. The constructor finds four required
 * views in the source view: the content list, a tip layout, the tip image and the tip close image.
 * It assigns each to the fragment field of the same name, and a missing id makes the lookup fail.
 * unbind nulls those same four fields.
 */
package com.ixvozo.aiwanzhu.box.views.tabbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

public class GameFragmentRecommend_ViewBinding implements Unbinder {
  private GameFragmentRecommend target;

  public GameFragmentRecommend_ViewBinding(GameFragmentRecommend target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", MXRecyclerView.class);
    target.rlTip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rlTip'", RelativeLayout.class);
    target.imgTip = Utils.findRequiredViewAsType(source, R.id.img_tip, "field 'imgTip'", ImageView.class);
    target.imgTipClose = Utils.findRequiredViewAsType(source, R.id.img_tip_close, "field 'imgTipClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    GameFragmentRecommend target = this.target;
    // target is cleared right after this check, so a second unbind reaches the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.rlTip = null;
    target.imgTip = null;
    target.imgTipClose = null;
  }
}
