package com.ixvozo.aiwanzhu.box.activities.trade;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

/**
 * Binds the back button, the log link and the list. The rule and search views sit in the
 * separately inflated header, so they are not bound here.
 */
public class RecoverySmurfActivity_ViewBinding implements Unbinder {
  private RecoverySmurfActivity target;

  public RecoverySmurfActivity_ViewBinding(RecoverySmurfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecoverySmurfActivity_ViewBinding(RecoverySmurfActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvRecoveryLog = Utils.findRequiredViewAsType(source, R.id.tv_recovery_log, "field 'tvRecoveryLog'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", MXRecyclerView.class);
  }

  @Override
  public void unbind() {
    RecoverySmurfActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvRecoveryLog = null;
    target.rvContent = null;
  }
}
