/*
 * Assigns the R.id.mrv_list view of the inflated layout to the fragment's mrvList field and clears
 * it on unbind; each instance serves one fragment.
 */
package com.ixvozo.aiwanzhu.box.views.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

public class GameCategoryFragment_ViewBinding implements Unbinder {
  private GameCategoryFragment target;

  public GameCategoryFragment_ViewBinding(GameCategoryFragment target, View source) {
    this.target = target;

    target.mrvList = Utils.findRequiredViewAsType(source, R.id.mrv_list, "field 'mrvList'", MXRecyclerView.class);
  }

  @Override
  public void unbind() {
    GameCategoryFragment target = this.target;
    // Unbinding a second time throws, because target was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrvList = null;
  }
}
