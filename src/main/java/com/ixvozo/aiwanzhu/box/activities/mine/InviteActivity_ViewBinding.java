/*
 * Wires InviteActivity to its layout. The three text views are found by id and assigned to the
 * activity, and the back, rank and invite-now views each get a debouncing listener that calls
 * onViewClicked. The click views are held so that unbind can remove their listeners; unbind clears
 * every reference and fails if called twice.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View imgBackView;

  private View btnInviteRankView;

  private View btnInviteNowView;

  /**
   * Binds against the decor view of the activity's window, so ids are looked up in the whole
   * content.
   */
  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with the given description when an id is absent from the layout.
    target.tvInviteRule = Utils.findRequiredViewAsType(source, R.id.tv_invite_rule, "field 'tvInviteRule'", TextView.class);
    target.tvInviteMeteor = Utils.findRequiredViewAsType(source, R.id.tv_invite_meteor, "field 'tvInviteMeteor'", TextView.class);
    target.tvInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_invite_count, "field 'tvInviteCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite_rank, "method 'onViewClicked'");
    btnInviteRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every click view routes to the same onViewClicked, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_invite_now, "method 'onViewClicked'");
    btnInviteNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // target is set to null right after this check, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInviteRule = null;
    target.tvInviteMeteor = null;
    target.tvInviteCount = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnInviteRankView.setOnClickListener(null);
    btnInviteRankView = null;
    btnInviteNowView.setOnClickListener(null);
    btnInviteNowView = null;
  }
}
