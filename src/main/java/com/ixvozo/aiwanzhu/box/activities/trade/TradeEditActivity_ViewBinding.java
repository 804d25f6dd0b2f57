/*
 * Looks up ten views of the trade edit screen and stores them in TradeEditActivity's fields, then
 * clears them again on unbind. The one-argument constructor passes the window's decor view as the
 * search root to the two-argument one, which does all the lookups. unbind drops its target
 * reference first and then nulls every bound field, so a second unbind throws.
 */
package com.ixvozo.aiwanzhu.box.activities.trade;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;

public class TradeEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private TradeEditActivity target;

  public TradeEditActivity_ViewBinding(TradeEditActivity target) {
    // Searches from the whole window's decor view, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TradeEditActivity_ViewBinding(TradeEditActivity target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is absent under source or
    // the view is not of the given class, and the quoted field name goes into that error message.
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amount, "field 'tvRechargeAmount'", TextView.class);
    target.tvChooseOS = Utils.findRequiredViewAsType(source, R.id.tv_choose_os, "field 'tvChooseOS'", TextView.class);
    target.edServerName = Utils.findRequiredViewAsType(source, R.id.ed_server_name, "field 'edServerName'", EditText.class);
    target.edAmount = Utils.findRequiredViewAsType(source, R.id.ed_amount, "field 'edAmount'", EditText.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.edPasswd = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPasswd'", EditText.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit_btn, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    TradeEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // Dropping the view references lets the views be collected once the activity is gone.
    target.tvGameName = null;
    target.tvRechargeAmount = null;
    target.tvChooseOS = null;
    target.edServerName = null;
    target.edAmount = null;
    target.edTitle = null;
    target.edContent = null;
    target.edPasswd = null;
    target.rvImage = null;
    target.tvSubmit = null;
  }
}
