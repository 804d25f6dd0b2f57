/*
 * Binds RecoverySmurfActivity's back image from its layout and clears it on unbind. The target is
 * cleared first, so a repeated unbind throws.
 */
package com.ixvozo.aiwanzhu.box.activities.trade;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;

public class RecoverySmurfActivity_ViewBinding implements Unbinder {
  private RecoverySmurfActivity target;

  public RecoverySmurfActivity_ViewBinding(RecoverySmurfActivity target) {
    // Uses the window's decor view as the search root, which requires the content view to be set
    // beforehand.
    this(target, target.getWindow().getDecorView());
  }

  public RecoverySmurfActivity_ViewBinding(RecoverySmurfActivity target, View source) {
    this.target = target;

    // Fails with an exception if img_back is missing or is not an ImageView.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecoverySmurfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
  }
}
