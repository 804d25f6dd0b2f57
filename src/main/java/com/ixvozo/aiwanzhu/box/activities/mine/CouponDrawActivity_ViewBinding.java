/*
 * Binds the listView field of CouponDrawActivity to the rv_content view under a root view, and
 * nulls it on unbind. A second unbind throws.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

public class CouponDrawActivity_ViewBinding implements Unbinder {
  private CouponDrawActivity target;

  public CouponDrawActivity_ViewBinding(CouponDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponDrawActivity_ViewBinding(CouponDrawActivity target, View source) {
    this.target = target;

    // The field name listView differs from the id rv_content; the lookup goes by the id.
    target.listView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'listView'", MXRecyclerView.class);
  }

  @Override
  public void unbind() {
    CouponDrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
