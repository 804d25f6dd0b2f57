/*
 * Connects the pack search screen's views to the activity: the constructor finds the search box
 * and list by id, stores them on the target and gives the back, search and download views a
 * debouncing listener that forwards to target.onViewClicked. unbind is meant to run once after
 * binding. It clears the target's fields, removes the three listeners and drops its own view
 * references. A second call throws.
 */
package com.ixvozo.aiwanzhu.box.activities.pack;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

public class PackSearchActivity_ViewBinding implements Unbinder {
  private PackSearchActivity target;

  private View view7f080179;

  private View view7f080131;

  private View view7f080184;

  public PackSearchActivity_ViewBinding(PackSearchActivity target) {
    // This form binds against the window's decor view, so the activity's content view must already
    // be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public PackSearchActivity_ViewBinding(final PackSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the member in that error.
    target.etPackSearch = Utils.findRequiredViewAsType(source, R.id.et_pack_search, "field 'etPackSearch'", EditText.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", MXRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f080179 = view;
    // DebouncingOnClickListener ignores further clicks until the previous click's reset has run,
    // so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    view7f080131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download, "method 'onViewClicked'");
    view7f080184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PackSearchActivity target = this.target;
    // The target is cleared before any other step, so a repeated unbind fails here instead of
    // dereferencing views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPackSearch = null;
    target.rvContent = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    view7f080179.setOnClickListener(null);
    view7f080179 = null;
    view7f080131.setOnClickListener(null);
    view7f080131 = null;
    view7f080184.setOnClickListener(null);
    view7f080184 = null;
  }
}
