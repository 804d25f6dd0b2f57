/*
 * Butter Knife binding for the sell-list fragment. On construction it finds the MXRecyclerView by
 * id in the source view and assigns it to the fragment. unbind nulls that field and the stored
 * target, and a second call throws IllegalStateException.
 */
package com.ixvozo.aiwanzhu.box.views.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

public class TradeMySellListFragment_ViewBinding implements Unbinder {
  private TradeMySellListFragment target;

  public TradeMySellListFragment_ViewBinding(TradeMySellListFragment target, View source) {
    this.target = target;

    target.mrvTradeMyList = Utils.findRequiredViewAsType(source, R.id.mrv_trade_my_list, "field 'mrvTradeMyList'", MXRecyclerView.class);
  }

  @Override
  public void unbind() {
    TradeMySellListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrvTradeMyList = null;
  }
}
