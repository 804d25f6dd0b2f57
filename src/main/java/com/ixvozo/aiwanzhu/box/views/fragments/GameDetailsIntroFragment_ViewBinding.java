/*
 * Finds R.id.tv_name as a TextView and R.id.rv_content as a RecyclerView in the given layout and
 * assigns them to the fragment's tvName and rvContent; unbind clears both fields and the target,
 * so each instance binds one fragment once.
 */
package com.ixvozo.aiwanzhu.box.views.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;

public class GameDetailsIntroFragment_ViewBinding implements Unbinder {
  private GameDetailsIntroFragment target;

  public GameDetailsIntroFragment_ViewBinding(GameDetailsIntroFragment target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GameDetailsIntroFragment target = this.target;
    // A second unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rvContent = null;
  }
}
