/*
 * Binds RecoveryLogActivity's list field from its layout and sets it back to null on unbind. A
 * second unbind throws, because the target is cleared first.
 */
package com.ixvozo.aiwanzhu.box.activities.trade;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

public class RecoveryLogActivity_ViewBinding implements Unbinder {
  private RecoveryLogActivity target;

  public RecoveryLogActivity_ViewBinding(RecoveryLogActivity target) {
    // Binds against the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public RecoveryLogActivity_ViewBinding(RecoveryLogActivity target, View source) {
    this.target = target;

    // Throws if rv_content is missing or is not an MXRecyclerView.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", MXRecyclerView.class);
  }

  @Override
  public void unbind() {
    RecoveryLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
  }
}
