/*
 * Connects ServerOpenListFragment's rvContent field to the rv_content view in the given layout and
 * clears it again on unbind.
 */
package com.ixvozo.aiwanzhu.box.views.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

public class ServerOpenListFragment_ViewBinding implements Unbinder {
  private ServerOpenListFragment target;

  public ServerOpenListFragment_ViewBinding(ServerOpenListFragment target, View source) {
    this.target = target;

    // Fails if the layout has no rv_content view or that view is not an MXRecyclerView.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", MXRecyclerView.class);
  }

  @Override
  public void unbind() {
    ServerOpenListFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
  }
}
