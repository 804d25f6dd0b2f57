/*
 * Looks up the four tab-button TextViews in the inflated layout and stores them on
 * RecoveryFragment, then nulls them in unbind. A second unbind throws because the target is
 * already cleared. After unbind, showPage would fail on the null buttons, so it must not run once
 * the bindings are released.
 */
package com.ixvozo.aiwanzhu.box.views.tabbar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;

public class RecoveryFragment_ViewBinding implements Unbinder {
  private RecoveryFragment target;

  public RecoveryFragment_ViewBinding(RecoveryFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or is not a TextView, so the layout must contain all
    // four buttons.
    target.tvMarketBtn = Utils.findRequiredViewAsType(source, R.id.tv_market_btn, "field 'tvMarketBtn'", TextView.class);
    target.tvSellBtn = Utils.findRequiredViewAsType(source, R.id.tv_sell_btn, "field 'tvSellBtn'", TextView.class);
    target.tvRecoveryBtn = Utils.findRequiredViewAsType(source, R.id.tv_recovery_btn, "field 'tvRecoveryBtn'", TextView.class);
    target.tvMyTradeBtn = Utils.findRequiredViewAsType(source, R.id.tv_my_trade_btn, "field 'tvMyTradeBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    RecoveryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind fails at the check above.
    this.target = null;

    target.tvMarketBtn = null;
    target.tvSellBtn = null;
    target.tvRecoveryBtn = null;
    target.tvMyTradeBtn = null;
  }
}
