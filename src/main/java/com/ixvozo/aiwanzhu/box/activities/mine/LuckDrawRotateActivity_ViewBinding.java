/*
 * Connects LuckDrawRotateActivity to its layout by finding the required record_queue marquee and
 * tl_rotate wheel under the given root, or under the activity's decor view by default, and storing
 * them in the matching fields. unbind nulls both fields and the target, so calling it twice throws
 * IllegalStateException.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xmarqueeview.XMarqueeView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.TurntableLayout;

public class LuckDrawRotateActivity_ViewBinding implements Unbinder {
  private LuckDrawRotateActivity target;

  public LuckDrawRotateActivity_ViewBinding(LuckDrawRotateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LuckDrawRotateActivity_ViewBinding(LuckDrawRotateActivity target, View source) {
    this.target = target;

    target.recordQueue = Utils.findRequiredViewAsType(source, R.id.record_queue, "field 'recordQueue'", XMarqueeView.class);
    target.tlRotate = Utils.findRequiredViewAsType(source, R.id.tl_rotate, "field 'tlRotate'", TurntableLayout.class);
  }

  @Override
  public void unbind() {
    LuckDrawRotateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordQueue = null;
    target.tlRotate = null;
  }
}
