/*
 * Attaches the login screen's views to the fields of SDKAuthLoginActivity and sends clicks from
 * ten of those views to the activity's single onViewClicked(View) handler. The constructor looks
 * up each view by ID under the given root view. Utils.findRequiredView fails on a missing view and
 * names the field or method from the description string, so the layout must contain every ID
 * listed. unbind undoes all of this once: it nulls the activity's fields and detaches every
 * listener. The kept listener-view fields are what let it do so.
 */
package com.ixvozo.aiwanzhu.box.activities;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

/**
 * Implements ButterKnife's Unbinder, so the activity can release its view references and click
 * listeners through one unbind call.
 */
public class SDKAuthLoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then uses the null as its "already unbound" marker.
   */
  private SDKAuthLoginActivity target;

  /**
   * These ten references exist only so unbind can remove the click listeners later; the activity
   * has no field for most of them.
   */
  private View tvLoginQuickView;
  private View tvGetCodeView;
  private View ctvAgreementView;
  private View closeView;
  private View forgetPwdView;
  private View agreeView;
  private View privacyView;
  private View loginView;
  private View loginPhoneView;
  private View loginAccountView;

  public SDKAuthLoginActivity_ViewBinding(SDKAuthLoginActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public SDKAuthLoginActivity_ViewBinding(final SDKAuthLoginActivity target, View source) {
    this.target = target;

    target.imgGame = Utils.findRequiredViewAsType(source, R.id.img_game, "field 'imgGame'", GameIconView.class);
    target.llQuick = Utils.findRequiredViewAsType(source, R.id.ll_quick, "field 'llQuick'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    // This view is both a field and a click target, so it is found as a plain View, cast for the
    // field, and kept for unbind.
    View view = Utils.findRequiredView(source, R.id.tv_login_quick, "field 'tvLoginQuick' and method 'onViewClicked'");
    target.tvLoginQuick = Utils.castView(view, R.id.tv_login_quick, "field 'tvLoginQuick'", TextView.class);
    tvLoginQuickView = view;
    // DebouncingOnClickListener drops a click that arrives while another bound click is still
    // being handled. Every listener here forwards to the same onViewClicked, which must tell the
    // views apart by their ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.llLoginAccount = Utils.findRequiredViewAsType(source, R.id.ll_login_account, "field 'llLoginAccount'", LinearLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.llLoginPhone = Utils.findRequiredViewAsType(source, R.id.ll_login_tel, "field 'llLoginPhone'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view2 = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view2, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.ctv_agreement, "field 'ctvAgreement' and method 'onViewClicked'");
    target.ctvAgreement = Utils.castView(view3, R.id.ctv_agreement, "field 'ctvAgreement'", CheckedTextView.class);
    ctvAgreementView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The local variable `view` is reused for views that are bound only for clicks and have no
    // field on the activity.
    view = Utils.findRequiredView(source, R.id.img_title_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_phone, "method 'onViewClicked'");
    loginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_account, "method 'onViewClicked'");
    loginAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SDKAuthLoginActivity target = this.target;
    // A second unbind throws here instead of dereferencing the already nulled listener-view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other step, so even a partly failed unbind counts as done.
    this.target = null;

    target.imgGame = null;
    target.llQuick = null;
    target.tvUserName = null;
    target.tvNickName = null;
    target.tvLoginQuick = null;
    target.llLogin = null;
    target.llLoginAccount = null;
    target.etAccount = null;
    target.etPwd = null;
    target.llLoginPhone = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.ctvAgreement = null;

    // Each anonymous listener captures the activity. Removing the listeners stops these views from
    // keeping the activity reachable after unbind.
    tvLoginQuickView.setOnClickListener(null);
    tvLoginQuickView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    ctvAgreementView.setOnClickListener(null);
    ctvAgreementView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    loginPhoneView.setOnClickListener(null);
    loginPhoneView = null;
    loginAccountView.setOnClickListener(null);
    loginAccountView = null;
  }
}
