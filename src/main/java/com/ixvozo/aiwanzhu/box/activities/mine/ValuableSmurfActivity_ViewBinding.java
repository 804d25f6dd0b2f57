/*
 * Butter Knife binder that fills the seven @BindView fields of the smurf sale screen from its view
 * tree and clears them again on unbind.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

public class ValuableSmurfActivity_ViewBinding implements Unbinder {
    private ValuableSmurfActivity target;

    public ValuableSmurfActivity_ViewBinding(ValuableSmurfActivity target) {
        // With no root view given, the window's decor view is searched, so the layout must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ValuableSmurfActivity_ViewBinding(ValuableSmurfActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view has
        // another type, so the layout must hold all seven ids with these types.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", LinearLayout.class);
        target.imgRule = Utils.findRequiredViewAsType(source, R.id.img_title_info, "field 'imgRule'", LinearLayout.class);
        target.tvBuyLog = Utils.findRequiredViewAsType(source, R.id.tv_buy_log, "field 'tvBuyLog'", TextView.class);
        target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
        target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
        target.rvSelector = Utils.findRequiredViewAsType(source, R.id.rv_selector, "field 'rvSelector'", RecyclerView.class);
        target.mrvContent = Utils.findRequiredViewAsType(source, R.id.mrv_content, "field 'mrvContent'", MXRecyclerView.class);
    }

    @Override
    public void unbind() {
        ValuableSmurfActivity target = this.target;
        // Unbind works only once, and a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.imgRule = null;
        target.tvBuyLog = null;
        target.edSearch = null;
        target.imgSearch = null;
        target.rvSelector = null;
        target.mrvContent = null;
    }
}
