/*
 * Generated ButterKnife binding that finds the required RecyclerView with id rv_list in the source
 * view and stores it in the fragment's rvList field. unbind clears that field and throws on a
 * second call, because the first call nulls target.
 */
package com.ixvozo.aiwanzhu.box.views.tabbar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;

public class GameFragmentMultiple_ViewBinding implements Unbinder {
  private GameFragmentMultiple target;

  public GameFragmentMultiple_ViewBinding(GameFragmentMultiple target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GameFragmentMultiple target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
