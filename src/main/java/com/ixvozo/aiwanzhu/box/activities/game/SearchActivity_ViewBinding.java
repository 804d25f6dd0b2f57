/*
 * Binds SearchActivity's seven annotated view fields under the source view, and attaches one
 * shared debounced listener to the back, search and clear-history views. Each click calls
 * onViewClicked with the clicked view, which switches on its id. unbind nulls the fields, detaches
 * the listener from all three views and throws if the binding was already cleared.
 */
package com.ixvozo.aiwanzhu.box.activities.game;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.tag.TagFlowLayout;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * The three clickable views are held only so unbind can remove the listener from them.
   */
  private View llBackView;

  private View tvSearchView;

  private View imgClearView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Looks the views up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // Every lookup throws during binding if the layout lacks the id or the view has another type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.tagHot = Utils.findRequiredViewAsType(source, R.id.tag_hot, "field 'tagHot'", TagFlowLayout.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", MXRecyclerView.class);
    // A single instance serves all three views, since onViewClicked tells them apart by view id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    llBackView = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView.setOnClickListener(listener);
    tvSearchView = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView.setOnClickListener(listener);
    imgClearView = Utils.findRequiredView(source, R.id.img_clear, "method 'onViewClicked'");
    imgClearView.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.etSearch = null;
    target.llDefault = null;
    target.llHistory = null;
    target.rvHistory = null;
    target.tagHot = null;
    target.rvHot = null;
    target.rvResult = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;
  }
}
