/*
 * Finds the four views used by Game648Activity by id in the given root (the window's decor view by
 * default) and stores them in its fields, failing at once if one is missing or has the wrong type.
 * unbind clears those fields and works only once: a second call throws.
 */
package com.ixvozo.aiwanzhu.box.activities.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

public class Game648Activity_ViewBinding implements Unbinder {
  private Game648Activity target;

  public Game648Activity_ViewBinding(Game648Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Game648Activity_ViewBinding(Game648Activity target, View source) {
    this.target = target;

    target.mrvList = Utils.findRequiredViewAsType(source, R.id.mrv_648, "field 'mrvList'", MXRecyclerView.class);
    // No type check is done here because the field is a plain View.
    target.vwColor = Utils.findRequiredView(source, R.id.vw_color, "field 'vwColor'");
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    Game648Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrvList = null;
    target.vwColor = null;
    target.imgBack = null;
    target.tvTitle = null;
  }
}
