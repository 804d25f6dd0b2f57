/*
 * Binds GameFragmentDiscount's rvList to the mrv_discount view under the given root and fails if
 * that view is missing or of another type. unbind clears the field, and a second unbind throws
 * IllegalStateException because the first one nulls target.
 */
package com.ixvozo.aiwanzhu.box.views.tabbar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

public class GameFragmentDiscount_ViewBinding implements Unbinder {
  private GameFragmentDiscount target;

  @UiThread
  public GameFragmentDiscount_ViewBinding(GameFragmentDiscount target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.mrv_discount, "field 'rvList'", MXRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameFragmentDiscount target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
