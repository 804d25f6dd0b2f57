/*
 * Binds no views or listeners for PackActivity; it only holds the activity so that unbind can
 * clear it once.
 */
package com.ixvozo.aiwanzhu.box.activities.pack;

import android.view.View;

import butterknife.Unbinder;

/**
 * PackActivity binds no views: its list lives in PackMineFragment.
 */
public class PackActivity_ViewBinding implements Unbinder {
  private PackActivity target;

  public PackActivity_ViewBinding(PackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PackActivity_ViewBinding(PackActivity target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    PackActivity target = this.target;
    // A second unbind call reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
