/*
 * Binds H5GameDetailsActivity's nine annotated fields to views found under the source view, and
 * routes back-button clicks to onViewClicked through a debounced listener. unbind nulls those
 * fields and detaches the listener, so the activity no longer holds its views; calling unbind
 * twice throws.
 */
package com.ixvozo.aiwanzhu.box.activities.game;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.tag.TagFlowLayout;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;
import com.ixvozo.aiwanzhu.box.views.common.NorProgressButton;

public class H5GameDetailsActivity_ViewBinding implements Unbinder {
  private H5GameDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View imgBackView;

  public H5GameDetailsActivity_ViewBinding(H5GameDetailsActivity target) {
    // Searches the decor view, so any id in the activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public H5GameDetailsActivity_ViewBinding(final H5GameDetailsActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the expected type. A layout missing one of these
    // ids fails during binding, before the activity uses any field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgAppIcon = Utils.findRequiredViewAsType(source, R.id.img_app_icon, "field 'imgAppIcon'", GameIconView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TagFlowLayout.class);
    target.tvDownNum = Utils.findRequiredViewAsType(source, R.id.tv_down_num, "field 'tvDownNum'", TextView.class);
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", RecyclerView.class);
    target.rvIntro = Utils.findRequiredViewAsType(source, R.id.rv_intro, "field 'rvIntro'", RecyclerView.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btnDownload'", NorProgressButton.class);
    View view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    H5GameDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, which is what makes a second unbind throw.
    this.target = null;

    target.tvTitle = null;
    target.imgAppIcon = null;
    target.tvName = null;
    target.tvClass = null;
    target.tag = null;
    target.tvDownNum = null;
    target.imgBanner = null;
    target.rvIntro = null;
    target.btnDownload = null;

    // Detaching the listener drops the reference to the activity that the view held through it.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
