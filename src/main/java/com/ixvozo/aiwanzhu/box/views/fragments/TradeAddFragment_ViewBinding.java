/*
 * Fills the fragment's twelve view fields from the inflated layout by id, and later clears them.
 * The constructor looks up each id in source and casts the view to the field's type, with the
 * quoted field name used in any error. unbind may run only once: it drops the target, then nulls
 * each field so the fragment no longer refers to the views.
 */
package com.ixvozo.aiwanzhu.box.views.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;

public class TradeAddFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks the bindings as already cleared.
   */
  private TradeAddFragment target;

  public TradeAddFragment_ViewBinding(TradeAddFragment target, View source) {
    this.target = target;

    target.tvChooseSmurf = Utils.findRequiredViewAsType(source, R.id.tv_choose_smurf, "field 'tvChooseSmurf'", TextView.class);
    target.rlSmurfInfo = Utils.findRequiredViewAsType(source, R.id.rl_smurf_info, "field 'rlSmurfInfo'", RelativeLayout.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amount, "field 'tvRechargeAmount'", TextView.class);
    target.tvChooseOS = Utils.findRequiredViewAsType(source, R.id.tv_choose_os, "field 'tvChooseOS'", TextView.class);
    target.edServerName = Utils.findRequiredViewAsType(source, R.id.ed_server_name, "field 'edServerName'", EditText.class);
    target.edAmount = Utils.findRequiredViewAsType(source, R.id.ed_amount, "field 'edAmount'", EditText.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.edPasswd = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPasswd'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit_btn, "field 'tvSubmit'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TradeAddFragment target = this.target;
    // A second call throws, so unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released while the fragment object lives on.
    target.tvChooseSmurf = null;
    target.rlSmurfInfo = null;
    target.tvGameName = null;
    target.tvRechargeAmount = null;
    target.tvChooseOS = null;
    target.edServerName = null;
    target.edAmount = null;
    target.edTitle = null;
    target.edContent = null;
    target.edPasswd = null;
    target.tvSubmit = null;
    target.rvImage = null;
  }
}
