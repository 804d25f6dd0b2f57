/*
 * ButterKnife binding for WelfareActivity: the constructor finds img_back under the decor view or
 * a given source view and assigns it to imgBack, and it fails if the view is missing or is not an
 * ImageView. unbind clears the field, and a second call throws.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WelfareActivity_ViewBinding implements Unbinder {
  private WelfareActivity target;

  public WelfareActivity_ViewBinding(WelfareActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public WelfareActivity_ViewBinding(WelfareActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, com.ixvozo.aiwanzhu.box.R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    WelfareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
  }
}
