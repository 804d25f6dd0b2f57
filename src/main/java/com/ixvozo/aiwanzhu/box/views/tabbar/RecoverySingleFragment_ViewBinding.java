package com.ixvozo.aiwanzhu.box.views.tabbar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

/**
 * Binds the log link and the list. The rule and search views sit in the separately inflated
 * header, so they are not bound here.
 */
public class RecoverySingleFragment_ViewBinding implements Unbinder {
  private RecoverySingleFragment target;

  public RecoverySingleFragment_ViewBinding(RecoverySingleFragment target, View source) {
    this.target = target;

    target.tvRecoveryLog = Utils.findRequiredViewAsType(source, R.id.tv_recovery_log, "field 'tvRecoveryLog'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", MXRecyclerView.class);
  }

  @Override
  public void unbind() {
    RecoverySingleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecoveryLog = null;
    target.rvContent = null;
  }
}
