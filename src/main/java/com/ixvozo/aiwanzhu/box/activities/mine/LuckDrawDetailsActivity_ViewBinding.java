/*
 * Connects LuckDrawDetailsActivity to its layout: the constructor finds the required rv_content
 * view under the given root, or under the activity's decor view, and stores it in rvContent.
 * unbind clears that field and the target, so a second call throws IllegalStateException.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

public class LuckDrawDetailsActivity_ViewBinding implements Unbinder {
  private LuckDrawDetailsActivity target;

  public LuckDrawDetailsActivity_ViewBinding(LuckDrawDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LuckDrawDetailsActivity_ViewBinding(LuckDrawDetailsActivity target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", MXRecyclerView.class);
  }

  @Override
  public void unbind() {
    LuckDrawDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
  }
}
