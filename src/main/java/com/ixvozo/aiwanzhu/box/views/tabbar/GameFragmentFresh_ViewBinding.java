/*
 * Binds GameFragmentFresh's rvList to the rv_list view under the given root and fails if it is
 * missing or is not a RecyclerView. unbind clears the field, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.ixvozo.aiwanzhu.box.views.tabbar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;

public class GameFragmentFresh_ViewBinding implements Unbinder {
  private GameFragmentFresh target;

  @UiThread
  public GameFragmentFresh_ViewBinding(GameFragmentFresh target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameFragmentFresh target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
