/*
 * Butter Knife binder that fills the purchase-record screen's single list field from its view tree
 * and clears it on unbind.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

public class ValuableSmurfLogActivity_ViewBinding implements Unbinder {
    private ValuableSmurfLogActivity target;

    public ValuableSmurfLogActivity_ViewBinding(ValuableSmurfLogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ValuableSmurfLogActivity_ViewBinding(ValuableSmurfLogActivity target, View source) {
        this.target = target;

        // Fails with an error naming mrvContent if the layout has no mrv_content of type
        // MXRecyclerView.
        target.mrvContent = Utils.findRequiredViewAsType(source, R.id.mrv_content, "field 'mrvContent'", MXRecyclerView.class);
    }

    @Override
    public void unbind() {
        ValuableSmurfLogActivity target = this.target;
        // A second unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mrvContent = null;
    }
}
