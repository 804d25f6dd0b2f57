/*
 * Connects LuckSkinRotateActivity to its layout: the constructor finds five required views (back
 * icon, record text, title, marquee and wheel) under the given root, or under the activity's decor
 * view when none is passed, and stores each in its field. unbind clears all five fields and the
 * target, so a second call finds the target already null and throws IllegalStateException.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xmarqueeview.XMarqueeView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.TurntableLayout;

public class LuckSkinRotateActivity_ViewBinding implements Unbinder {
  private LuckSkinRotateActivity target;

  public LuckSkinRotateActivity_ViewBinding(LuckSkinRotateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LuckSkinRotateActivity_ViewBinding(LuckSkinRotateActivity target, View source) {
    this.target = target;

    // Each lookup passes its field's description, so a missing or wrongly typed view fails with a
    // message that names that field.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recordQueue = Utils.findRequiredViewAsType(source, R.id.record_queue, "field 'recordQueue'", XMarqueeView.class);
    target.tlRotate = Utils.findRequiredViewAsType(source, R.id.tl_rotate, "field 'tlRotate'", TurntableLayout.class);
  }

  @Override
  public void unbind() {
    LuckSkinRotateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvRecord = null;
    target.tvTitle = null;
    target.recordQueue = null;
    target.tlRotate = null;
  }
}
