/*
 * Connects views in a ChangeInfoActivity layout to that activity's fields, and sends clicks from
 * seven of those views to its single onViewClicked method. The constructor looks up each view by
 * id under a root view and casts it to the field's type. For each clickable view, it also keeps
 * the view in a view2131… field and attaches a debounced listener that forwards the clicked view.
 * unbind undoes all of this once: it clears the activity's fields, detaches every listener and
 * drops the kept views.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;

public class ChangeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, and that is how a second unbind call is
   * detected.
   */
  private ChangeInfoActivity target;

  /**
   * Kept only so unbind can detach this view's click listener. Each field of this form does the
   * same for one clickable view.
   */
  private View view2131230909;

  private View view2131230963;

  private View view2131230975;

  private View view2131230980;

  private View view2131230981;

  private View view2131230940;

  private View view2131231042;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * window and the content view must already be set.
   */
  public ChangeInfoActivity_ViewBinding(ChangeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeInfoActivity_ViewBinding(final ChangeInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It is first found as a plain View so that it can be cast
    // into the field and also kept for its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView. The
    // quoted text names the field in that error.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ed_nickname, "field 'edNickname' and method 'onViewClicked'");
    target.edNickname = Utils.castView(view, R.id.ed_nickname, "field 'edNickname'", TextView.class);
    view2131230909 = view;
    // The debouncing listener suppresses repeated clicks in quick succession. The clicked view is
    // passed through, so one handler method serves all seven views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view2131230963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth, "field 'tvAuth' and method 'onViewClicked'");
    target.tvAuth = Utils.castView(view, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    view2131230975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tell, "field 'tvTell' and method 'onViewClicked'");
    target.tvTell = Utils.castView(view, R.id.tv_tell, "field 'tvTell'", TextView.class);
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view2131230981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field edQq is bound to the id ed_qq_account. The names differ, so a rename on either
    // side has to be matched here.
    view = Utils.findRequiredView(source, R.id.ed_qq_account, "field 'edQq' and method 'onViewClicked'");
    target.edQq = Utils.castView(view, R.id.ed_qq_account, "field 'edQq'", TextView.class);
    view2131230940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only view: it gets no listener, so unbind only nulls the field.
    target.tvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'tvRegisterTime'", TextView.class);
    // Bound only for its click. No activity field receives this view, so it is kept solely in
    // view2131231042.
    view = Utils.findRequiredView(source, R.id.ll_head_img_layout, "method 'onViewClicked'");
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeInfoActivity target = this.target;
    // A second unbind throws rather than passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvAccount = null;
    target.edNickname = null;
    target.tvSex = null;
    target.tvAuth = null;
    target.tvTell = null;
    target.tvBirthday = null;
    target.edQq = null;
    target.tvRegisterTime = null;

    // Removing each listener drops the anonymous listeners, which hold a reference to the
    // activity.
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
    view2131230975.setOnClickListener(null);
    view2131230975 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
    view2131230981.setOnClickListener(null);
    view2131230981 = null;
    view2131230940.setOnClickListener(null);
    view2131230940 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
  }
}
