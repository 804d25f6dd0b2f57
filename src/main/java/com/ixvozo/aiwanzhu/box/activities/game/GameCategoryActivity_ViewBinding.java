/*
 * Connects GameCategoryActivity to its layout. It looks up the required views by id, stores them
 * in the activity's fields, and sends clicks on the newest, hot and back views to onViewClicked
 * through debouncing listeners. The clicked views are kept so that unbind can detach their
 * listeners and drop every reference, and unbind may run only once.
 */
package com.ixvozo.aiwanzhu.box.activities.game;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.ViewPagerVertical;

public class GameCategoryActivity_ViewBinding implements Unbinder {
  private GameCategoryActivity target;

  private View tvNewestView;

  private View tvHotView;

  private View llBackView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  public GameCategoryActivity_ViewBinding(GameCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GameCategoryActivity_ViewBinding(final GameCategoryActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent from the layout, and the description string
    // names the field or method in that failure.
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_newest_btn, "field 'tvNewest' and method 'onViewClicked'");
    target.tvNewest = Utils.castView(view, R.id.tv_newest_btn, "field 'tvNewest'", TextView.class);
    tvNewestView = view;
    // All three listeners call the same onViewClicked with the clicked view, and the activity
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_btn, "field 'tvHot' and method 'onViewClicked'");
    target.tvHot = Utils.castView(view, R.id.tv_hot_btn, "field 'tvHot'", TextView.class);
    tvHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPagerVertical.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GameCategoryActivity target = this.target;
    // A second call fails here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategory = null;
    target.tvNewest = null;
    target.tvHot = null;
    target.vpContent = null;

    tvNewestView.setOnClickListener(null);
    tvNewestView = null;
    tvHotView.setOnClickListener(null);
    tvHotView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
