/*
 * Routes clicks on ServiceCenterActivity's contact view to onViewClicked, and removes that
 * listener on unbind.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;

public class ServiceCenterActivity_ViewBinding implements Unbinder {
    private ServiceCenterActivity target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View contactWechatView;

    public ServiceCenterActivity_ViewBinding(ServiceCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ServiceCenterActivity_ViewBinding(ServiceCenterActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_contact_wechat, "method 'onViewClicked'");
        contactWechatView = view;
        // The debouncing listener ignores a repeat click that comes right after the first, so a
        // quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Throws on a second unbind. Clearing target and the stored view means the binding no
        // longer refers to the activity or its view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        contactWechatView.setOnClickListener(null);
        contactWechatView = null;
    }
}
