/*
 * Attaches and detaches PackAllFragment's rvContent with ButterKnife. The constructor finds
 * R.id.rv_content in the given root view and casts it to MXRecyclerView. unbind nulls that field
 * and throws IllegalStateException on a repeated call.
 */
package com.ixvozo.aiwanzhu.box.views.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

public class PackAllFragment_ViewBinding implements Unbinder {
  private PackAllFragment target;

  public PackAllFragment_ViewBinding(PackAllFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", MXRecyclerView.class);
  }

  @Override
  public void unbind() {
    PackAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
  }
}
