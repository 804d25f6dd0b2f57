/*
 * Assigns MoneySavingGetLogActivity's record list field from the layout, and clears it again in
 * unbind. A missing view or one of the wrong type fails at bind time. A second unbind throws.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

public class MoneySavingGetLogActivity_ViewBinding implements Unbinder {
  private MoneySavingGetLogActivity target;

  public MoneySavingGetLogActivity_ViewBinding(MoneySavingGetLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoneySavingGetLogActivity_ViewBinding(MoneySavingGetLogActivity target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", MXRecyclerView.class);
  }

  @Override
  public void unbind() {
    MoneySavingGetLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
  }
}
