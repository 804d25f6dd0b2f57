/*
 * Connects TradeMyActivity's view fields to the views in its layout and attaches the click
 * handling for the two panel buttons. The one-argument constructor searches under the activity's
 * window decor view, so the content view must already be set. Each lookup throws with the field's
 * name if the id is missing or the view has another type. unbind reverses every step and may run
 * only once.
 */
package com.ixvozo.aiwanzhu.box.activities.trade;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.ViewPagerCompat;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TradeMyActivity_ViewBinding implements Unbinder {
  private TradeMyActivity target;

  /**
   * Kept so that unbind can remove the click listeners after the target's fields have been nulled.
   */
  private View buyBtnView;
  private View sellBtnView;

  public TradeMyActivity_ViewBinding(TradeMyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TradeMyActivity_ViewBinding(final TradeMyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_buy_btn, "field 'tvBuyBtn' and method 'onViewClicked'");
    target.tvBuyBtn = Utils.castView(view, R.id.tv_buy_btn, "field 'tvBuyBtn'", TextView.class);
    buyBtnView = view;
    // The debouncing listener forwards to onViewClicked with the tapped view, and the switch there
    // tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell_btn, "field 'tvSellBtn' and method 'onViewClicked'");
    target.tvSellBtn = Utils.castView(view, R.id.tv_sell_btn, "field 'tvSellBtn'", TextView.class);
    sellBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views take no click handling and are only looked up and cast to the field's type.
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    target.miBuy = Utils.findRequiredViewAsType(source, R.id.mi_buy, "field 'miBuy'", MagicIndicator.class);
    target.vpBuy = Utils.findRequiredViewAsType(source, R.id.vp_buy, "field 'vpBuy'", ViewPagerCompat.class);
    target.llSell = Utils.findRequiredViewAsType(source, R.id.ll_sell, "field 'llSell'", LinearLayout.class);
    target.miSell = Utils.findRequiredViewAsType(source, R.id.mi_sell, "field 'miSell'", MagicIndicator.class);
    target.vpSell = Utils.findRequiredViewAsType(source, R.id.vp_sell, "field 'vpSell'", ViewPagerCompat.class);
  }

  @Override
  public void unbind() {
    TradeMyActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuyBtn = null;
    target.tvSellBtn = null;
    target.llBuy = null;
    target.miBuy = null;
    target.vpBuy = null;
    target.llSell = null;
    target.miSell = null;
    target.vpSell = null;

    // Removes the listeners so that the views no longer call back into the released activity.
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    sellBtnView.setOnClickListener(null);
    sellBtnView = null;
  }
}
