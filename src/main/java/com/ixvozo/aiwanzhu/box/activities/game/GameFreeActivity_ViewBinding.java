/*
 * Binds the free-games screen's list, top colour bar, back button and title to their views, and
 * clears those fields on unbind.
 */
package com.ixvozo.aiwanzhu.box.activities.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

public class GameFreeActivity_ViewBinding implements Unbinder {
  private GameFreeActivity target;

  public GameFreeActivity_ViewBinding(GameFreeActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GameFreeActivity_ViewBinding(GameFreeActivity target, View source) {
    this.target = target;

    target.mrvFree = Utils.findRequiredViewAsType(source, R.id.mrv_free, "field 'mrvFree'", MXRecyclerView.class);
    // vwColor is looked up as a plain View, since the screen only changes its background colour.
    target.vwColor = Utils.findRequiredView(source, R.id.vw_color, "field 'vwColor'");
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GameFreeActivity target = this.target;
    // Unbinding twice throws instead of quietly clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrvFree = null;
    target.vwColor = null;
    target.imgBack = null;
    target.tvTitle = null;
  }
}
