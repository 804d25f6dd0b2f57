/*
 * Looks up each annotated id in the source view and assigns the typed field, then attaches a
 * debouncing click listener to the submit button that forwards to onViewClicked. The submit view
 * is also kept in its own field so unbind can detach that listener. A second unbind throws,
 * because target has already been set to null.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;

/**
 * ButterKnife binding that assigns the annotated views when constructed and clears them in unbind.
 */
public class RebateInfoEditActivity_ViewBinding implements Unbinder {
  private RebateInfoEditActivity target;

  private View tvSubmitBtnView;

  /**
   * This form roots the lookups at the window's decor view, so the activity's layout must be set
   * before binding.
   */
  public RebateInfoEditActivity_ViewBinding(RebateInfoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RebateInfoEditActivity_ViewBinding(final RebateInfoEditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, using the quoted field text in the message, when the id is
    // missing or the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNewsName = Utils.findRequiredViewAsType(source, R.id.tv_news_name, "field 'tvNewsName'", TextView.class);
    target.tvGameRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_game_recharge_amount, "field 'tvGameRechargeAmount'", TextView.class);
    target.tvGameRechargeTime = Utils.findRequiredViewAsType(source, R.id.tv_game_recharge_time, "field 'tvGameRechargeTime'", TextView.class);
    target.edGameServer = Utils.findRequiredViewAsType(source, R.id.ed_game_server, "field 'edGameServer'", EditText.class);
    target.edGameAccount = Utils.findRequiredViewAsType(source, R.id.ed_game_account, "field 'edGameAccount'", EditText.class);
    target.edGameRoleAccount = Utils.findRequiredViewAsType(source, R.id.ed_game_role_account, "field 'edGameRoleAccount'", EditText.class);
    target.edGameRoleId = Utils.findRequiredViewAsType(source, R.id.ed_game_role_id, "field 'edGameRoleId'", EditText.class);
    target.edGameWx = Utils.findRequiredViewAsType(source, R.id.ed_game_wx, "field 'edGameWx'", EditText.class);
    // The submit view is looked up once. It is cast to TextView for the field and kept untyped
    // here for removing the listener later.
    view = Utils.findRequiredView(source, R.id.tv_submit_btn, "field 'tvSubmitBtn' and method 'onViewClicked'");
    target.tvSubmitBtn = Utils.castView(view, R.id.tv_submit_btn, "field 'tvSubmitBtn'", TextView.class);
    tvSubmitBtnView = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RebateInfoEditActivity target = this.target;
    // Clearing target first makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNewsName = null;
    target.tvGameRechargeAmount = null;
    target.tvGameRechargeTime = null;
    target.edGameServer = null;
    target.edGameAccount = null;
    target.edGameRoleAccount = null;
    target.edGameRoleId = null;
    target.edGameWx = null;
    target.tvSubmitBtn = null;

    // The listener is detached so the released view no longer calls into the activity.
    tvSubmitBtnView.setOnClickListener(null);
    tvSubmitBtnView = null;
  }
}
