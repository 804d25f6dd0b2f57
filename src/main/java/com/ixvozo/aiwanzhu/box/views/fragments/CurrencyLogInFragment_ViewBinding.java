/*
 * Sets the fragment's rvContent to the R.id.rv_content view of the inflated layout and clears it
 * again on unbind; each instance serves one fragment.
 */
package com.ixvozo.aiwanzhu.box.views.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

public class CurrencyLogInFragment_ViewBinding implements Unbinder {
  private CurrencyLogInFragment target;

  public CurrencyLogInFragment_ViewBinding(CurrencyLogInFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", MXRecyclerView.class);
  }

  @Override
  public void unbind() {
    CurrencyLogInFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
  }
}
