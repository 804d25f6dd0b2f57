/*
 * Butter Knife binding for the category fragment. It finds the four views by id and assigns them
 * to the fragment's fields. The newest and hot buttons both get debounced click listeners that
 * call onViewClicked. It keeps references to those two views so unbind can remove their listeners
 * after clearing the fields, and a second unbind throws IllegalStateException.
 */
package com.ixvozo.aiwanzhu.box.views.tabbar;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  /**
   * Holds the tv_newest_btn view so unbind can remove its click listener.
   */
  private View view2131231521;

  /**
   * Holds the tv_hot_btn view for the same listener removal.
   */
  private View view2131231484;

  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_newest_btn, "field 'tvNewest' and method 'onViewClicked'");
    target.tvNewest = Utils.castView(view, R.id.tv_newest_btn, "field 'tvNewest'", TextView.class);
    view2131231521 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling doClick, so a double
    // tap on a sort button triggers at most one change.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_btn, "field 'tvHot' and method 'onViewClicked'");
    target.tvHot = Utils.castView(view, R.id.tv_hot_btn, "field 'tvHot'", TextView.class);
    view2131231484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mrvList = Utils.findRequiredViewAsType(source, R.id.mrv_list, "field 'mrvList'", MXRecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategory = null;
    target.tvNewest = null;
    target.tvHot = null;
    target.mrvList = null;

    // Removing the listeners stops the views from calling back into a fragment whose bindings have
    // been cleared.
    view2131231521.setOnClickListener(null);
    view2131231521 = null;
    view2131231484.setOnClickListener(null);
    view2131231484 = null;
  }
}
