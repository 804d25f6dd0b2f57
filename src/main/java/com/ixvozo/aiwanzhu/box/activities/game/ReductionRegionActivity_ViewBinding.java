/*
 * Looks up rv_content under the source view, which defaults to the activity's decor view, and
 * stores it in rvContent. unbind nulls the field again and throws if called a second time.
 */
package com.ixvozo.aiwanzhu.box.activities.game;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

/**
 * Assigns rvContent for ReductionRegionActivity and clears it again on unbind.
 */
public class ReductionRegionActivity_ViewBinding implements Unbinder {
  private ReductionRegionActivity target;

  public ReductionRegionActivity_ViewBinding(ReductionRegionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReductionRegionActivity_ViewBinding(ReductionRegionActivity target, View source) {
    this.target = target;

    // Binding fails if the layout has no rv_content of this list type.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", MXRecyclerView.class);
  }

  @Override
  public void unbind() {
    ReductionRegionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
  }
}
