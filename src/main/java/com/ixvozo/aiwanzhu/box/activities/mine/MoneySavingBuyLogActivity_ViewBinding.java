/*
 * Assigns MoneySavingBuyLogActivity's single bound field, its record list, from the layout, and
 * clears it again in unbind. A missing view or one of the wrong type fails at bind time. A second
 * unbind throws.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

public class MoneySavingBuyLogActivity_ViewBinding implements Unbinder {
  private MoneySavingBuyLogActivity target;

  public MoneySavingBuyLogActivity_ViewBinding(MoneySavingBuyLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoneySavingBuyLogActivity_ViewBinding(MoneySavingBuyLogActivity target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", MXRecyclerView.class);
  }

  @Override
  public void unbind() {
    MoneySavingBuyLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
  }
}
