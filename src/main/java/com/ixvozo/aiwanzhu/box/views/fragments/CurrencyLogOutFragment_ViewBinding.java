/*
 * Finds the R.id.rv_content view in the given layout, assigns it to the fragment's rvContent, and
 * nulls that field on unbind; one instance per fragment.
 */
package com.ixvozo.aiwanzhu.box.views.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

public class CurrencyLogOutFragment_ViewBinding implements Unbinder {
  private CurrencyLogOutFragment target;

  public CurrencyLogOutFragment_ViewBinding(CurrencyLogOutFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", MXRecyclerView.class);
  }

  @Override
  public void unbind() {
    CurrencyLogOutFragment target = this.target;
    // Unbinding twice fails, as target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
  }
}
