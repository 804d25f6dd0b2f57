/*
 * Connects TradeOrderActivity's thirteen view fields to their views in the layout, with no click
 * handlers; the activity attaches its own listener to llDetail. Each lookup throws with the
 * field's name if the view is missing or has another type. unbind nulls every field and throws if
 * it is called a second time.
 */
package com.ixvozo.aiwanzhu.box.activities.trade;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

public class TradeOrderActivity_ViewBinding implements Unbinder {
  private TradeOrderActivity target;

  public TradeOrderActivity_ViewBinding(TradeOrderActivity target) {
    // Searches from the activity's window decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public TradeOrderActivity_ViewBinding(TradeOrderActivity target, View source) {
    this.target = target;

    // Each field is found and cast to its declared type in one step. GameIconView and ImageView
    // must match the layout exactly, or the cast fails with the field's name.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.imgAppIcon = Utils.findRequiredViewAsType(source, R.id.img_app_icon, "field 'imgAppIcon'", GameIconView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.imgOS = Utils.findRequiredViewAsType(source, R.id.img_os, "field 'imgOS'", ImageView.class);
    target.tvServerName = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tvServerName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSellAmount = Utils.findRequiredViewAsType(source, R.id.tv_sell_amount, "field 'tvSellAmount'", TextView.class);
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
  }

  @Override
  public void unbind() {
    TradeOrderActivity target = this.target;
    // Guards against a repeat call, because the first unbind clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so even a call that fails partway leaves the
    // binding marked as released.
    this.target = null;

    // Nulling every field drops this binding's references into the view tree. Any use of a field
    // after unbind then fails instead of touching a stale view.
    target.tvStatus = null;
    target.llDetail = null;
    target.imgAppIcon = null;
    target.tvAppName = null;
    target.imgOS = null;
    target.tvServerName = null;
    target.tvTitle = null;
    target.tvSellAmount = null;
    target.tvOrderid = null;
    target.tvAddTime = null;
    target.tvPayTime = null;
    target.tvPayType = null;
    target.tvPassword = null;
  }
}
