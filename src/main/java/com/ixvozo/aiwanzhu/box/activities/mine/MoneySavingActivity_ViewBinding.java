/*
 * Connects each @BindView field of MoneySavingActivity to its view in the layout, and clears those
 * fields again in unbind. The one-argument constructor searches the activity window's decor view.
 * The two-argument constructor looks up each id under the given root and fails at once if a view
 * is missing or has the wrong type. Adding, removing or retyping a field in the activity needs a
 * matching lookup here and a matching reset in unbind, or the activity will see null or stale
 * views.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.MScrollView;

public class MoneySavingActivity_ViewBinding implements Unbinder {
  private MoneySavingActivity target;

  public MoneySavingActivity_ViewBinding(MoneySavingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoneySavingActivity_ViewBinding(MoneySavingActivity target, View source) {
    this.target = target;

    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", MScrollView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLog = Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'tvLog'", TextView.class);
    // vLine is declared as a plain View, so the lookup has no type check.
    target.vLine = Utils.findRequiredView(source, R.id.divide_line, "field 'vLine'");
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.imgInfoHeader = Utils.findRequiredViewAsType(source, R.id.img_info_header, "field 'imgInfoHeader'", ImageView.class);
    target.tvInfoName = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'tvInfoName'", TextView.class);
    target.tvInfoValidity = Utils.findRequiredViewAsType(source, R.id.tv_info_validity, "field 'tvInfoValidity'", TextView.class);
    target.tvInfoRenew = Utils.findRequiredViewAsType(source, R.id.tv_info_renew, "field 'tvInfoRenew'", TextView.class);
    target.tvInfoExtraAmount = Utils.findRequiredViewAsType(source, R.id.tv_info_extra_amount, "field 'tvInfoExtraAmount'", TextView.class);
    target.tvInfoRecord = Utils.findRequiredViewAsType(source, R.id.tv_info_record, "field 'tvInfoRecord'", TextView.class);
    target.tvInfoGetBtn = Utils.findRequiredViewAsType(source, R.id.tv_info_get_btn, "field 'tvInfoGetBtn'", TextView.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    target.tvBuyTitle = Utils.findRequiredViewAsType(source, R.id.tv_buy_title, "field 'tvBuyTitle'", TextView.class);
    target.tvBuyBtn = Utils.findRequiredViewAsType(source, R.id.tv_buy_btn, "field 'tvBuyBtn'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneySavingActivity target = this.target;
    // Unbinding twice is an error: target is cleared on the first call, and the second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so a failure partway through still
    // leaves this binding marked as used.
    this.target = null;

    target.svContent = null;
    target.llTitle = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvLog = null;
    target.vLine = null;
    target.llInfo = null;
    target.imgInfoHeader = null;
    target.tvInfoName = null;
    target.tvInfoValidity = null;
    target.tvInfoRenew = null;
    target.tvInfoExtraAmount = null;
    target.tvInfoRecord = null;
    target.tvInfoGetBtn = null;
    target.llBuy = null;
    target.tvBuyTitle = null;
    target.tvBuyBtn = null;
    target.rvContent = null;
    target.tvRule = null;
  }
}
