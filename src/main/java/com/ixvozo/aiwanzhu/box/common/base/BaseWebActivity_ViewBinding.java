/*
 * Binds and unbinds the web view field of BaseWebActivity: the constructor looks up xwv_content in
 * the given view, and unbind clears the field once.
 */
package com.ixvozo.aiwanzhu.box.common.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.X5WebView;

/**
 * Binds BaseWebActivity's web view (also used by its subclasses, e.g. H5WebActivity).
 */
public class BaseWebActivity_ViewBinding implements Unbinder {
  private BaseWebActivity target;

  public BaseWebActivity_ViewBinding(BaseWebActivity target) {
    // With no source given, the lookup runs on the window's decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public BaseWebActivity_ViewBinding(BaseWebActivity target, View source) {
    this.target = target;

    target.mX5WebView = Utils.findRequiredViewAsType(source, R.id.xwv_content, "field 'mX5WebView'", X5WebView.class);
  }

  @Override
  public void unbind() {
    BaseWebActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mX5WebView = null;
  }
}
