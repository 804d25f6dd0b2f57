/*
 * Connects CouponLogActivity's three view fields to the views with matching ids, and sets them
 * back to null on unbind. Unbind may run only once for each binding.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;

public class CouponLogActivity_ViewBinding implements Unbinder {
    private CouponLogActivity target;

    public CouponLogActivity_ViewBinding(CouponLogActivity target) {
        // With no root view given, lookups start from the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CouponLogActivity_ViewBinding(CouponLogActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // a layout without any of these ids fails at bind time.
        target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'noticeLayout'", RelativeLayout.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CouponLogActivity target = this.target;
        // Clearing target first makes a second unbind throw here rather than null the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noticeLayout = null;
        target.imgClose = null;
        target.rvContent = null;
    }
}
