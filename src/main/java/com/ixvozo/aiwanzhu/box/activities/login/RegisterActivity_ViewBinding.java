/*
 * Wires RegisterActivity's annotated fields and its click handler to the layout. The constructor
 * finds each view by id, failing if a required view is missing or has the wrong type. It then
 * gives six views a debouncing click listener that forwards to onViewClicked. unbind reverses all
 * of this, nulling the activity fields and the stored views and detaching every listener, and it
 * may run only once.
 */
package com.ixvozo.aiwanzhu.box.activities.login;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, where a null value means the bindings have already been released.
     */
    private RegisterActivity target;
    /**
     * This and the next five fields are kept only so that unbind can detach each listener later.
     */
    private View tvGetCodeView;
    private View ctvAgreementView;
    private View tvAgreeView;
    private View tvPrivacyView;
    private View tvReadView;
    private View tvRegisterBtnView;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        View view;
        // Looks the view up once and then casts it. The description string names both the field
        // and the method, so an error for a missing view says which binding needed it.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        // A DebouncingOnClickListener ignores repeat clicks fired in quick succession, so a double
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ctv_agreement, "field 'ctvAgreement' and method 'onViewClicked'");
        target.ctvAgreement = Utils.castView(view, R.id.ctv_agreement, "field 'ctvAgreement'", CheckedTextView.class);
        ctvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvUserAgreement' and method 'onViewClicked'");
        target.tvUserAgreement = Utils.castView(view, R.id.tv_agree, "field 'tvUserAgreement'", TextView.class);
        tvAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
        target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        tvPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_read and the register button have no field, so only the view is found and kept, for
        // unbinding.
        view = Utils.findRequiredView(source, R.id.tv_read, "method 'onViewClicked'");
        tvReadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register_btn, "method 'onViewClicked'");
        tvRegisterBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAccount = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.etPwd = null;
        target.ctvAgreement = null;
        target.tvUserAgreement = null;
        target.tvPrivacy = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // hold the activity through their click callbacks.
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        ctvAgreementView.setOnClickListener(null);
        ctvAgreementView = null;
        tvAgreeView.setOnClickListener(null);
        tvAgreeView = null;
        tvPrivacyView.setOnClickListener(null);
        tvPrivacyView = null;
        tvReadView.setOnClickListener(null);
        tvReadView = null;
        tvRegisterBtnView.setOnClickListener(null);
        tvRegisterBtnView = null;
    }
}
