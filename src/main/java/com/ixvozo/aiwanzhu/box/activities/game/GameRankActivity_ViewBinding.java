/*
 * Connects a GameRankActivity to its layout. The constructor finds the magic indicator and the
 * content pager and stores them on the activity's fields. It also attaches debounced click
 * listeners to the back and search buttons, and both listeners call onViewClicked with the clicked
 * view. unbind reverses every assignment and must run at most once.
 */
package com.ixvozo.aiwanzhu.box.activities.game;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.ViewPagerCompat;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * ButterKnife binding that assigns the annotated views when constructed and clears them in unbind.
 */
public class GameRankActivity_ViewBinding implements Unbinder {
  private GameRankActivity target;

  private View imgBackView;

  private View imgBtnSearchView;

  public GameRankActivity_ViewBinding(GameRankActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up anywhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public GameRankActivity_ViewBinding(final GameRankActivity target, View source) {
    this.target = target;

    View view;
    target.magic = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic'", MagicIndicator.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPagerCompat.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_search, "method 'onViewClicked'");
    imgBtnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GameRankActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magic = null;
    target.vpContent = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgBtnSearchView.setOnClickListener(null);
    imgBtnSearchView = null;
  }
}
