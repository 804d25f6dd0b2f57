/*
 * Binds rvPackDetail from the layout and routes clicks on bottom_layout to
 * PackDetailActivity.onViewClicked through ButterKnife's debouncing listener, which drops rapid
 * repeat clicks. unbind clears the field and the listener, and a second call throws.
 */
package com.ixvozo.aiwanzhu.box.activities.pack;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;

public class PackDetailActivity_ViewBinding implements Unbinder {
  private PackDetailActivity target;

  /**
   * The clicked view is kept so that unbind can remove the listener from the same view later.
   */
  private View view7f080089;

  public PackDetailActivity_ViewBinding(PackDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PackDetailActivity_ViewBinding(final PackDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rvPackDetail = Utils.findRequiredViewAsType(source, R.id.rv_pack_detail, "field 'rvPackDetail'", RecyclerView.class);
    // findRequiredView throws if bottom_layout is missing from the layout, and the message names
    // the method that needs it.
    view = Utils.findRequiredView(source, R.id.bottom_layout, "method 'onViewClicked'");
    view7f080089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PackDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPackDetail = null;

    // Removing the listener stops a late click from calling into an unbound activity.
    view7f080089.setOnClickListener(null);
    view7f080089 = null;
  }
}
