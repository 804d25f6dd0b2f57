/*
 * Looks up CurrencyLogActivity's four bound views and sends clicks from the two currency buttons
 * and the back icon to onViewClicked. Unbind undoes all of this. The fields view7f080069,
 * view7f08006a and view7f08013d hold the clickable views so that unbind can remove their
 * listeners. img_title_left has no field in the activity and is reached only through view7f08013d.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.ViewPagerCompat;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CurrencyLogActivity_ViewBinding implements Unbinder {
    private CurrencyLogActivity target;

    private View view7f080069;

    private View view7f08006a;

    private View view7f08013d;

    public CurrencyLogActivity_ViewBinding(CurrencyLogActivity target) {
        // Without a root view, lookups start from the window's decor view, so the activity's
        // layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CurrencyLogActivity_ViewBinding(final CurrencyLogActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing. The message names both the field and the
        // method, so the error shows what needed the view.
        view = Utils.findRequiredView(source, R.id.app_title_right_golden, "field 'goldenRight' and method 'onViewClicked'");
        target.goldenRight = Utils.castView(view, R.id.app_title_right_golden, "field 'goldenRight'", TextView.class);
        view7f080069 = view;
        // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap runs
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_title_right_integral, "field 'integralRight' and method 'onViewClicked'");
        target.integralRight = Utils.castView(view, R.id.app_title_right_integral, "field 'integralRight'", TextView.class);
        view7f08006a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.magic = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic'", MagicIndicator.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_intro, "field 'vpContent'", ViewPagerCompat.class);
        // Only the click is bound for this id, so the view is found without a type cast.
        view = Utils.findRequiredView(source, R.id.img_title_left, "method 'onViewClicked'");
        view7f08013d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CurrencyLogActivity target = this.target;
        // A second unbind throws here, before any field is changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goldenRight = null;
        target.integralRight = null;
        target.magic = null;
        target.vpContent = null;

        // Removing the listeners stops them from calling into the activity after its fields are
        // set to null.
        view7f080069.setOnClickListener(null);
        view7f080069 = null;
        view7f08006a.setOnClickListener(null);
        view7f08006a = null;
        view7f08013d.setOnClickListener(null);
        view7f08013d = null;
    }
}
