/*
 * Generated ButterKnife binding that finds the required MXRecyclerView rv_content and assigns it
 * to the fragment's rvContent field. unbind nulls that field and throws if it is called again.
 */
package com.ixvozo.aiwanzhu.box.views.tabbar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

public class GameFragmentRank_ViewBinding implements Unbinder {
  private GameFragmentRank target;

  public GameFragmentRank_ViewBinding(GameFragmentRank target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", MXRecyclerView.class);
  }

  @Override
  public void unbind() {
    GameFragmentRank target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
  }
}
